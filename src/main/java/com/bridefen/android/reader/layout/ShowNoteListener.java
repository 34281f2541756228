/*
 * Opens a new photo source dialog on each tap and does nothing else; the owner is not kept.
 */
package com.bridefen.android.reader.layout;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bridefen.android.reader.dialog.PhotoSourceDialog;

/**
 * Button action 6: the reader's note of the page is a photo; opens the chooser of its source
 * (camera or gallery). The Reader saves the result for the page.
 */
class ShowNoteListener implements View.OnClickListener {
	private final Context context;

	ShowNoteListener(ButtonLayoutItem owner, Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		PhotoSourceDialog dialog = new PhotoSourceDialog(context);
		// The cast needs the context to be an Activity, or it throws a ClassCastException.
		dialog.attachActivity((Activity) context);
		dialog.show();
	}
}
