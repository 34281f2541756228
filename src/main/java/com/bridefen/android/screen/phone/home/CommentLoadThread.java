/*
 * Loads the comments for the fragment's content id on a background thread through BookDataLoader,
 * then sends the result code to the fragment's handler as MSG_COMMENTS_LOADED in arg1, so that
 * view updates run on the handler's thread.
 */
package com.bridefen.android.screen.phone.home;

import android.os.Message;

import com.bridefen.android.account.BookDataLoader;

class CommentLoadThread extends Thread {
	final CommentFragment fragment;

	CommentLoadThread(CommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		int returnCode = BookDataLoader.getInstance().loadComments(
				fragment.getActivity(), fragment.contentId);

		Message msg = new Message();
		msg.what = CommentFragment.MSG_COMMENTS_LOADED;
		msg.arg1 = returnCode;
		fragment.handler.sendMessage(msg);
	}
}
