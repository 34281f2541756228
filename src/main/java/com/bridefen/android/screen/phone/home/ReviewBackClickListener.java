/*
 * Handles a click on the back button by having the fragment show its exit dialog.
 */
package com.bridefen.android.screen.phone.home;

import android.view.View;

/**
 * The review screen's back button: asks before leaving the review unsent.
 */
class ReviewBackClickListener implements View.OnClickListener {
	final ReviewActivity activity;

	ReviewBackClickListener(ReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.reviewFragment.showExitDialog();
	}
}
