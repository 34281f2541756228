/*
 * Passes the button's link to the reader's jumpToPage, so the link has to be a page id and the
 * context a Reader.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.view.View;

import com.bridefen.android.reader.mainfile.Reader;

/**
 * Button action 4: jumps to the page whose id the button's link names.
 */
class LinkToListener implements View.OnClickListener {
	final ButtonLayoutItem owner;
	private final Context context;

	LinkToListener(ButtonLayoutItem owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		((Reader) context).jumpToPage(owner.buttonInfo.getLink());
	}
}
