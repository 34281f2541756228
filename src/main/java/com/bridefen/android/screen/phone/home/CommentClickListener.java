package com.bridefen.android.screen.phone.home;

import android.view.View;

/**
 * The details' comment button: shows the book's comments over the details.
 */
class CommentClickListener implements View.OnClickListener {
	final BookDetailsFragment fragment;

	CommentClickListener(BookDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// refresh true: comments cached for this book are shown without loading them again
		HomeActivity activity = (HomeActivity) fragment.getActivity();
		activity.showCommentFragment(CommentFragment.newInstance(true, fragment.content.getId()));
	}
}
