/*
 * Receives the result of CommentLoadThread on the handler's thread and updates CommentFragment's
 * list and empty text.
 */
package com.bridefen.android.screen.phone.home;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.net.HttpURLConnection;

import com.bridefen.android.account.DataCache;
import com.bridefen.android.models.CommentList;
import com.bridefen.android.screen.phone.ErrorHelper;
import com.bridefen.android.screen.phone.resources.R;

class CommentHandler extends Handler {
	final CommentFragment fragment;

	CommentHandler(CommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case CommentFragment.MSG_COMMENTS_LOADED:
			// On 200 the comments are read back from DataCache; any other code goes to
			// ErrorHelper, and the list stays unchanged under the comment prompt.
			if (msg.arg1 == HttpURLConnection.HTTP_OK) {
				// The cast and getComments assume that on 200 the loader stored a CommentList
				// under contentId.
				fragment.comments = ((CommentList) DataCache.getInstance().commentLists.get(fragment.contentId))
						.getComments();
				if (fragment.comments == null || fragment.comments.size() == 0) {
					fragment.emptyText.setText(R.string.book_comment_goto);
				}
				else {
					fragment.emptyText.setVisibility(View.GONE);
				}
				fragment.commentAdapter.notifyDataSetChanged();
			} else {
				ErrorHelper.showError(fragment.getActivity(), msg.arg1);
				fragment.emptyText.setText(R.string.book_comment_goto);
			}
			break;
		// This code is accepted but changes nothing.
		case CommentFragment.MSG_COMMENTS_FAILED:
			break;
		}
	}

}
