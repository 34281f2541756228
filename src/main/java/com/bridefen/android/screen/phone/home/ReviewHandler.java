/*
 * A Handler that receives the result code of SubmitReviewThread in msg.arg1 on its thread.
 */
package com.bridefen.android.screen.phone.home;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.net.HttpURLConnection;

import com.bridefen.android.screen.phone.ErrorHelper;

/**
 * Applies SubmitReviewThread's result: once sent, the review screen closes with result 100, on
 * which HomeActivity shows the comments again; otherwise the error is shown and the form stays.
 */
class ReviewHandler extends Handler {
	final ReviewFragment fragment;

	ReviewHandler(ReviewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		Activity activity = fragment.getActivity();
		// Only HTTP 200 counts as sent; the result 100 tells the calling screen to refresh.
		if (msg.arg1 == HttpURLConnection.HTTP_OK) {
			activity.setResult(100);
			activity.finish();
		} else {
			// Any other code goes to ErrorHelper; for example, 401 shows the login error, and the
			// screen stays open.
			ErrorHelper.showError(activity, msg.arg1);
		}
	}
}
