/*
 * Records page selections on the owning pager and, once scrolling goes idle, loads the new page's
 * neighbours and triggers any pending follow-up switch.
 */
package com.bridefen.android.reader.layout;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final ImagePager owner;

	PageChangeListener(ImagePager imagepager) {
		owner = imagepager;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// 0 is ViewPager's idle state; loadPage ignores an out-of-range neighbour at either end.
		if (state == 0) {
			if (owner.currentPage != owner.previousPage) {
				owner.loadPage(owner.currentPage);
				owner.loadPage(owner.currentPage + 1);
				owner.loadPage(owner.currentPage - 1);
			}
			if (owner.pendingSwitch) {
				owner.viewPager.post(new DelayedPageSwitch(this));
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int page) {
		owner.previousPage = owner.currentPage;
		owner.currentPage = page;
	}
}
