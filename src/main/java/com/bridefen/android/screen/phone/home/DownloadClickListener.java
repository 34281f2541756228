/*
 * Handles a click by passing the button's DownloadState tag to the fragment.
 */
package com.bridefen.android.screen.phone.home;

import android.view.View;

import com.bridefen.android.screen.phone.DownloadState;
import com.bridefen.android.screen.phone.ScreenHelper;

/**
 * The details' download button: acts on the DownloadState kept in the button's tag, as the grid's
 * BookActionClickListener does.
 */
class DownloadClickListener implements View.OnClickListener {
	final BookDetailsFragment fragment;

	DownloadClickListener(BookDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// A tap that comes right after another is ignored, so repeated taps don't start the same
		// action twice.
		if (ScreenHelper.isFastClick())
			return;
		// The tag must hold a DownloadState, or the cast throws.
		fragment.handleDownloadAction((DownloadState) v.getTag());
	}
}
