/*
 * Finishes NewsContentActivity when its close view is clicked, returning to the screen below it.
 */
package com.bridefen.android.vcpaper;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

		final NewsContentActivity activity;

		CloseClickListener(NewsContentActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}

}
