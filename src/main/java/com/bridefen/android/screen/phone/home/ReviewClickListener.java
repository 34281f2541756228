/*
 * Opens ReviewActivity for the fragment's content id when the header review button is tapped. The
 * activity is started from the fragment with request code 17, so its result comes back to that
 * fragment's onActivityResult.
 */
package com.bridefen.android.screen.phone.home;

import android.content.Intent;
import android.view.View;

class ReviewClickListener implements View.OnClickListener {
	final CommentFragment fragment;

	ReviewClickListener(CommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), ReviewActivity.class);
		intent.putExtra("contentId", fragment.contentId);
		fragment.startActivityForResult(intent, 17);

	}
}
