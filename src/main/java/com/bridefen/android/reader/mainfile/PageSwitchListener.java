/*
 * Turns pager selections into reader page changes. shown is the only state: it starts at 0 and
 * stops repeat selections of the same page. The page switch runs at once, and the tidy-up of the
 * old page is posted to the main looper so it runs after the current callback has returned.
 */
package com.bridefen.android.reader.mainfile;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.bridefen.android.reader.view.ScrollLayout;

/**
 * Follows the reader's pager. When another page is selected (by a swipe, a fling or a jump),
 * the reader moves there; once that call has returned, the page left behind goes back to its
 * first screen and background and the new page shows its content and its first child screen.
 */
public class PageSwitchListener implements ViewPager.OnPageChangeListener {
	private final Reader reader;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/** The page whose content is shown. */
	private int shown;

	public PageSwitchListener(Reader reader) {
		this.reader = reader;
	}

	@Override
	public void onPageSelected(final int position) {
		// The start page, shown by the reader itself before it moves the pager there (no page
		// has been left yet).
		if (reader.previousPage == null && position == reader.getCurrentIndex())
			shown = position;
		if (position == shown)
			return;
		// The old index is captured before shown moves on, because the posted task needs it.
		final int left = shown;
		shown = position;
		reader.goToPage(position);
		// Posted, so clearing and showing run after goToPage and after the pager's own handling of
		// the selection.
		handler.post(new Runnable() {
			@Override
			public void run() {
				reader.clearPage(left);
				((ScrollLayout) reader.scrollLayouts.get(left)).setToScreen(0);
				reader.prepareAdjacentPage(left);
				// A jump to a child screen of this page has shown that screen already.
				if (reader.hasPendingFlag) {
					reader.hasPendingFlag = false;
					return;
				}
				reader.showPageAt(position);
				// Index pageCount is the blank end page, which has no content. Only a page with
				// children gets its first child screen.
				if (position != reader.pageCount && reader.currentPage != null
						&& reader.currentPage.getChildren() != null)
					reader.loadChildPage(1);
			}
		});
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
