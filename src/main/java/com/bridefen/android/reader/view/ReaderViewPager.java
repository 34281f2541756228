package com.bridefen.android.reader.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

/**
 * The reader's pager; paging can be switched off (while a hidden page is shown).
 */
public class ReaderViewPager extends ViewPager {
	private boolean pagingEnabled = true;

	public ReaderViewPager(Context context) {
		super(context);
	}

	public void setPagingEnabled(boolean enabled) {
		this.pagingEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return pagingEnabled && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return pagingEnabled && super.onTouchEvent(event);
	}
}
