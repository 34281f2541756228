/*
 * Passes a click on the submit view to WriteCommentsActivity.submitComment.
 */
package com.bridefen.android.vcpaper;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

		final WriteCommentsActivity activity;

		SubmitClickListener(WriteCommentsActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.submitComment();
		}
}
