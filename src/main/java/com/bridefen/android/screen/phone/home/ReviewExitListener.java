/*
 * Answers the exit dialog's two choices.
 */
package com.bridefen.android.screen.phone.home;

import com.bridefen.android.widget.ConfirmCallback;

/**
 * Answer to "leave the review?": confirming closes the review screen, cancelling stays.
 */
class ReviewExitListener implements ConfirmCallback {
	final ReviewFragment fragment;

	ReviewExitListener(ReviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConfirm() {
		fragment.getActivity().finish();
	}

	/**
	 * Staying needs no action.
	 */
	@Override
	public void onCancel() {
	}
}
