/*
 * Runs on a worker thread so the network calls stay off the UI thread. It sends the review through
 * BookDataLoader and, if that succeeds, reloads the book's comments. Then it posts the final code
 * to the fragment's handler.
 */
package com.bridefen.android.screen.phone.home;

import android.os.Message;

import java.net.HttpURLConnection;

import com.bridefen.android.account.BookDataLoader;

/**
 * Sends the review, then loads the book's comments again so that the sent one is among them;
 * the handler gets the result code.
 */
class SubmitReviewThread extends Thread {
	final ReviewFragment fragment;

	SubmitReviewThread(ReviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		BookDataLoader loader = BookDataLoader.getInstance();
		int returnCode = loader.sendReview(fragment.getActivity(), fragment.contentId, fragment.ratingBar.getRating(),
				fragment.commentEdit.getText().toString(), ReviewFragment.REVIEW_TYPE);
		if (returnCode == HttpURLConnection.HTTP_OK) {
			// The reload's code replaces the send's 200, so a failed reload reaches the handler as
			// an error even though the review was sent.
			returnCode = loader.loadComments(fragment.getActivity(), fragment.contentId);
		}
		Message msg = new Message();
		msg.arg1 = returnCode;
		// The result goes back through the handler because the worker thread must not touch the
		// views.
		fragment.handler.sendMessage(msg);
	}
}
