/*
 * Advances one page while the current index is below the config's page count. Example: with 10
 * pages, index 9 goes to 10, and at 10 clicks do nothing.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.view.View;

import com.bridefen.android.reader.mainfile.Reader;

/**
 * Button action 1: turns to the next page (after the last page comes the end-of-book page).
 */
class NextPageListener implements View.OnClickListener {
	private final Context context;
	private final ReaderConfig config;

	NextPageListener(ButtonLayoutItem owner, Context context, ReaderConfig config) {
		this.context = context;
		this.config = config;
	}

	@Override
	public void onClick(View view) {
		Reader reader = (Reader) context;
		if (reader.getCurrentIndex() < config.getPageCount()) {
			reader.goToPage(reader.getCurrentIndex() + 1);
		}
	}
}
