/*
 * Closes its ContentPopup when a touch that started on the content page is lifted. Only the down
 * event is consumed.
 */
package com.bridefen.android.vcpaper.pageview;

import android.view.MotionEvent;
import android.view.View;

/**
 * A tap on the content page outside its elements closes the popup.
 */
class ContentTouchListener implements View.OnTouchListener {
	final ContentPopup owner;

	ContentTouchListener(ContentPopup owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		boolean flag = false;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Consuming the down event is what makes the up event reach this listener.
			flag = true;
			break;
		// Move and other actions fall through and return false.
		case MotionEvent.ACTION_UP:
			if (owner.popupWindow != null) {
				owner.popupWindow.dismiss();
			}
		}
		return flag;
	}
}
