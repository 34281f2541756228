/*
 * Turns the button's info into a ShareContent with ShareParser and shows it in a share chooser
 * dialog in the Holo light theme without an action bar. A new parser and a new dialog are made on
 * each tap, so nothing carries over between shares. The dialog gets its extras from the reader's
 * page store and is tied to the activity before it is shown.
 */
package com.bridefen.android.reader.layout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bridefen.android.reader.dialog.ShareChooserDialog;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.model.ShareContent;
import com.bridefen.android.reader.parser.ShareParser;

/**
 * Button action 7: shares the button's content (JSON {"to", "sharetype", "text", "image"}) through
 * the chooser of share targets.
 */
class ShareListener implements View.OnClickListener {
	final ButtonLayoutItem owner;
	private final Context context;

	ShareListener(ButtonLayoutItem owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		ShareContent content = new ShareParser(owner.buttonInfo).parseShare();
		ShareChooserDialog dialog = new ShareChooserDialog(context,
				android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
		Bundle extras = new Bundle();
		// The extras must be filled before setExtras is called. Both casts need the context to be
		// the Reader activity, or they throw a ClassCastException.
		dialog.fillShareExtras(extras, context, ((Reader) context).pageStore, content);
		dialog.setExtras(extras);
		dialog.attachActivity((Activity) context);
		dialog.show();
	}
}
