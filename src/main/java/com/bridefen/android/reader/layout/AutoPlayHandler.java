/*
 * Advances the owning pager one page per message, wrapping to the first page, and reposts itself
 * until the owner's autoPlayHandler field is cleared.
 */
package com.bridefen.android.reader.layout;

import android.os.Handler;
import android.os.Message;

class AutoPlayHandler extends Handler {
	final ImagePager owner;

	AutoPlayHandler(ImagePager imagepager) {
		owner = imagepager;
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.autoPlayHandler != null) {
			owner.pendingSwitch = true;
			// For example, with 3 pages, page 2 goes to 0.
			int pageIndex = owner.currentPage + 1 >= owner.pageCount ? 0
				: owner.currentPage + 1;
			owner.viewPager.setCurrentItem(pageIndex);
			sendMessageDelayed(owner.autoPlayHandler.obtainMessage(0), owner.gallery.getAutoPlayInterval());
		}
	}
}
