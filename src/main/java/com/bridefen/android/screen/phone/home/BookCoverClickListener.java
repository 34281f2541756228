/*
 * Opens the details screen when a book cover in the grid is tapped. It builds a
 * BookDetailsFragment for that book and hands it to HomeActivity, ignoring taps that come too
 * quickly.
 */
package com.bridefen.android.screen.phone.home;

import android.view.View;

import com.bridefen.android.models.Book;
import com.bridefen.android.screen.phone.ScreenHelper;

class BookCoverClickListener implements View.OnClickListener {
	final BookGridAdapter adapter;
	private final Book book;

	BookCoverClickListener(BookGridAdapter adapter, Book book) {
		this.adapter = adapter;
		this.book = book;
	}

	@Override
	public void onClick(View v) {
		if (!ScreenHelper.isFastClick()) {
			BookDetailsFragment detailsFragment = BookDetailsFragment.newInstance(book);
			HomeActivity activity = (HomeActivity) adapter.fragment.getActivity();
			activity.showDetailFragment(detailsFragment);
		}
	}
}
