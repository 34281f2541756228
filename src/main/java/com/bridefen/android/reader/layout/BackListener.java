/*
 * Turns back one page by asking the Reader that hosts the clicked view. On the first page, index
 * 0, a click does nothing. The view's context has to be a Reader, or the cast fails.
 */
package com.bridefen.android.reader.layout;

import android.view.View;

import com.bridefen.android.reader.mainfile.Reader;

/**
 * Button action 2: turns back to the previous page.
 */
class BackListener implements View.OnClickListener {

	BackListener(ButtonLayoutItem owner) {
	}

	@Override
	public void onClick(View view) {
		Reader reader = (Reader) view.getContext();
		if (reader.getCurrentIndex() > 0) {
			reader.goToPage(reader.getCurrentIndex() - 1);
		}
	}
}
