/*
 * Touch handler for a page overlay that, on release, pops the Reader's hidden page and then
 * removes the overlay.
 */
package com.bridefen.android.reader.layout;

import android.view.MotionEvent;
import android.view.View;

/**
 * 覆盖层的触摸侦听器
 *
 */
class OverlayTouchListener implements View.OnTouchListener {
	final PageOverlay owner;

	/**
	 * @param owner 覆盖层
	 */
	OverlayTouchListener(PageOverlay owner) {
		this.owner = owner;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnTouchListener#onTouch(android.view.View,
	 * android.view.MotionEvent)
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		boolean flag = false;
		// The raw action is used without masking, so only the single-pointer DOWN and UP codes
		// match.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			flag = true;
			break;
		case MotionEvent.ACTION_UP:
			owner.reader.popHiddenPage();
			owner.removeOverlay();
		}
		return flag;// 仅消费按下事件，其余传递给下面的元素（即页面）
	}
}
