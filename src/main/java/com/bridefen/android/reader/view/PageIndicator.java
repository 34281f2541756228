package com.bridefen.android.reader.view;

import android.support.v4.view.ViewPager;

/**
 * An indicator bound to a ViewPager. It takes the pager's page events and hands them on to the
 * listener given by setOnPageChangeListener.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

	void setViewPager(ViewPager view);

	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
