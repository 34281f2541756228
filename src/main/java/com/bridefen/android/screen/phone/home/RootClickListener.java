/*
 * A click listener with an empty body.
 */
package com.bridefen.android.screen.phone.home;

import android.view.View;

/**
 * Takes the taps on the details page, which lies over the store grid, so that they don't reach
 * the grid's covers below it.
 */
class RootClickListener implements View.OnClickListener {
	RootClickListener(BookDetailsFragment fragment) {
	}

	/**
	 * Having a listener at all makes the page take the tap; the body has nothing to do.
	 */
	@Override
	public void onClick(View v) {
	}
}
