/*
 * Keeps the owning ImagePager's current and previous page in step with the ViewPager, and fills
 * the pages around the current one once a scroll settles.
 */
package com.bridefen.android.vcpaper.pageview;

import android.support.v4.view.ViewPager;

import com.bridefen.android.reader.mainfile.Reader;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final ImagePager owner;
	
	PageChangeListener(ImagePager pager){
		owner = pager;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		// State 0 is ViewPager's idle state. loadPage skips filled and out-of-range pages, so
		// asking for three pages each time costs little.
		if (state == 0){
			if(owner.currentPage != owner.previousPage){
				owner.loadPage(owner.currentPage);
				owner.loadPage(owner.currentPage + 1);
				owner.loadPage(owner.currentPage - 1);
			}
			if(owner.pendingScroll){
				owner.pager.post(new PendingScrollTask(this));
			}
			
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		Reader reader = null;
		if(owner.context instanceof Reader){
			reader = (Reader)owner.context;
		}
		
		if(reader != null){
	        // Stops the reader's outer pager and page scroller from taking the swipe while the
	        // gallery moves.
	        reader.viewPager.requestDisallowInterceptTouchEvent(true);
	        reader.pageScroller.requestDisallowInterceptTouchEvent(true);
		}
		
	}

	@Override
	public void onPageSelected(int position) {
		owner.previousPage = owner.currentPage;
		owner.currentPage  = position;
	}

}
