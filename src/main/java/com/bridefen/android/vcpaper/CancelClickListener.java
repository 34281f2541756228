/*
 * Closes the comment screen without posting: a click first hides the soft keyboard from the
 * comment box's window, then finishes WriteCommentsActivity, so the keyboard does not linger
 * afterwards.
 */
package com.bridefen.android.vcpaper;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CancelClickListener implements View.OnClickListener {

		final WriteCommentsActivity activity;

		CancelClickListener(WriteCommentsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) 
		{
			//取消提交评论
			((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					activity.commentEdit.getWindowToken(), 0);
			activity.finish();
		}
}
