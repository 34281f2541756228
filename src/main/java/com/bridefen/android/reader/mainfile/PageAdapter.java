/*
 * Serves pages from one list of views that already exist, so no page view is ever created or
 * recycled here. getCount is the list's size.
 */
package com.bridefen.android.reader.mainfile;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter over a fixed list of views, one page each.
 */
public class PageAdapter extends PagerAdapter {
	private List pageViews;

	public PageAdapter(List pageViews) {
		this.pageViews = pageViews;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = (View) pageViews.get(position);
		// A view can have only one parent, so it is detached from an earlier container before it
		// is added again.
		if (view.getParent() != null)
			((ViewGroup) view.getParent()).removeView(view);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page's key object is its own view.
		return view == object;
	}
}
