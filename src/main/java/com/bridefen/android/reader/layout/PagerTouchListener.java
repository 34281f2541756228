/*
 * Stops auto play on the first touch by clearing the pager's autoPlayHandler, then hands every
 * event to the inner ViewPager and consumes it.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.bridefen.android.reader.mainfile.Reader;

class PagerTouchListener implements android.view.View.OnTouchListener {

	final ImagePager owner;
	private final Context context;

	PagerTouchListener(ImagePager imagepager, Context context) {
		owner = imagepager;
		this.context = context;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			owner.autoPlayHandler = null;
			owner.pendingSwitch = true;
			Reader r = null;
			if (context instanceof Reader) {
				r = (Reader)context;
			}
			
			if (r != null) {
				// Keeps the Reader's outer viewPager and pageScroller from intercepting the
				// gesture, so the inner pager receives the drag.
				r.viewPager.requestDisallowInterceptTouchEvent(true);
				r.pageScroller.requestDisallowInterceptTouchEvent(true);
			}
		} catch (NullPointerException npe) {}
		owner.viewPager.onTouchEvent(event);
		return true;
	}
}
