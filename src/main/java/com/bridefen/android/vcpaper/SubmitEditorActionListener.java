/*
 * Submits the comment from the keyboard's action key. A hardware key press arrives as down then
 * up, and only up submits, so each press posts once. The action is always reported as handled.
 */
package com.bridefen.android.vcpaper;

import android.view.KeyEvent;
import android.widget.TextView;

class SubmitEditorActionListener implements TextView.OnEditorActionListener {

		final WriteCommentsActivity activity;

		SubmitEditorActionListener(WriteCommentsActivity activity) {
			this.activity = activity;
		}

		@Override
		public boolean onEditorAction(TextView view, int actionId, KeyEvent event) 
		{
			// 软键盘的动作键不带KeyEvent
			if (event == null || event.getAction() == KeyEvent.ACTION_UP) 
			{
				activity.submitComment();
			}
			return true;
		}
}
