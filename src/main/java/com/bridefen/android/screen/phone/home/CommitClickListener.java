/*
 * Handles a click by calling two steps on the ReviewFragment.
 */
package com.bridefen.android.screen.phone.home;

import android.view.View;

/**
 * The review's send button: hides the keyboard and sends the rating and text.
 */
class CommitClickListener implements View.OnClickListener {
	final ReviewFragment fragment;

	CommitClickListener(ReviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden first, then the review is sent.
		fragment.hideKeyboard(v);
		fragment.submitReview();
	}
}
