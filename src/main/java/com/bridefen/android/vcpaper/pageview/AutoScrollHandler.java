/*
 * Drives an ImagePager's automatic paging: each message advances the pager by one image and queues
 * the next message after the section's autoplay delay.
 */
package com.bridefen.android.vcpaper.pageview;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
	final ImagePager owner;

	AutoScrollHandler(ImagePager owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		// A touch nulls the pager's handler, which stops the auto scroll for good.
		if (owner.handler != null) {
			owner.pendingScroll = true;
			// Wraps around after the last image.
			owner.pager.setCurrentItem(owner.currentPage + 1 >= owner.pageCount ? 0 : owner.currentPage + 1);
			sendMessageDelayed(owner.handler.obtainMessage(0), owner.section.getAutoPlayDelay());
		}
	}
}
