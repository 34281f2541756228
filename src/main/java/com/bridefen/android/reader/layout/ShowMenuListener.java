/*
 * Reuses the double-tap handler, so the menu button and a double tap toggle the same panel. The
 * null event is never read there, and the owner is not kept.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.view.View;

import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.mainfile.ReaderDoubleTapListener;

/**
 * Button action 3: shows the reader's menu panel (or hides it), as a double tap on the page does.
 */
class ShowMenuListener implements View.OnClickListener {
	private final Context context;

	ShowMenuListener(ButtonLayoutItem owner, Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		new ReaderDoubleTapListener((Reader) context).onDoubleTap(null);
	}
}
