/*
 * Builds a ViewPager with one empty page per gallery item and fills each page's image lazily, so
 * only the current page and its neighbours get loaded. PageChangeListener tracks currentPage and
 * previousPage and loads neighbours once scrolling settles. PagerTouchListener clears
 * autoPlayHandler on touch, and AutoPlayHandler advances pages on a timer while that field is set.
 * Automatic and touch-driven moves set pendingSwitch, which the listener reads to post a follow-up
 * page-host scroll.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import com.bridefen.android.reader.view.CirclePageIndicator;
import com.bridefen.android.reader.view.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePager {

	public ViewPager viewPager;
	com.bridefen.android.reader.model.GalleryData gallery;
	private List pageViews;
	private Context context;
	private ReaderConfig config;
	private com.bridefen.android.reader.model.LoadOptions loadOptions;
	com.bridefen.android.reader.util.GestureHelper gestureHelper = new com.bridefen.android.reader.util.GestureHelper();
	private AbsoluteLayout.LayoutParams pageLayoutParams;
	PageHost pageHost;
	public ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);
	protected int previousPage;
	protected int currentPage;
	public int pageCount;
	public com.bridefen.android.reader.view.PageIndicator indicator;
	/**
	 * Non-null only while auto play runs; AutoPlayHandler stops reposting once a touch sets it to
	 * null.
	 */
	Handler autoPlayHandler;
	public boolean pendingSwitch;

	public View createView(
		PageHost pageHost,
		com.bridefen.android.reader.model.GalleryData gallery,
		Context context,
		ReaderConfig config,
		com.bridefen.android.reader.model.LoadOptions loadOptions,
		AbsoluteLayout.LayoutParams pageLayoutParams
	) {
		this.context = context;
		this.gallery = gallery;
		this.config = config;
		this.pageHost = pageHost;
		this.loadOptions = loadOptions;
		this.pageLayoutParams = pageLayoutParams;
		this.viewPager = new ViewPager(context);
		this.pageViews = new ArrayList();
		
		// Requires a non-null item list; with zero items no page is created and loadPage ignores
		// every index.
		pageCount = gallery.getItems().size();
		for (int i = 0; i < pageCount; i++) {
			com.bridefen.android.reader.view.AbsoluteLayout layout = new com.bridefen.android.reader.view.AbsoluteLayout(context);
			pageViews.add(layout);
		}

		viewPager.setAdapter(new com.bridefen.android.reader.mainfile.PageAdapter(pageViews));
		
		// On a fresh pager currentPage is 0, so pages 0 and 1 are loaded; loadPage skips index 1
		// when there is only one page.
		loadPage(currentPage);
		loadPage(currentPage + 1);
		
		viewPager.setOnTouchListener(new PagerTouchListener(this, context));
		indicator = new CirclePageIndicator(context);
        indicator.setViewPager(viewPager);
		indicator.setOnPageChangeListener(pageChangeListener);

        if (gallery.isAutoPlay() && gallery.getAutoPlayInterval() > 0) {
        	startAutoPlay();
        }
		
        return viewPager;
	}
	
	public void scrollBy(int positions, boolean auto) {
		this.pendingSwitch = auto;
		// Out-of-range targets are ignored, but pendingSwitch is still updated; for example,
		// scrollBy(-1, true) on page 0 only sets the flag.
		if (currentPage + positions >= 0 && currentPage + positions < pageCount) {
			viewPager.setCurrentItem(currentPage + positions);
		}
	}

	public void loadPage(int page) {
		if (page < pageCount && page >= 0) {
			com.bridefen.android.reader.view.AbsoluteLayout pageView = (com.bridefen.android.reader.view.AbsoluteLayout)pageViews.get(page);
			// A page that already has a child is left as is, so repeated calls for the same page
			// load its image only once.
			if (pageView.getChildCount() <= 0) {
				//load the image into this pages view
				ImageView imageView = new ImageView(context);
				// Uses the item's first ImageData, so each item needs at least one.
				com.bridefen.android.reader.util.ImageLoader.getInstance().loadImage(
					imageView,
					context,
					config,
					((com.bridefen.android.reader.model.ImageData)((com.bridefen.android.reader.model.ItemData)gallery.getItems().get(page)).getImageDatas().get(0)).getUrl(),
					loadOptions,
					pageLayoutParams,
					null
				);
				pageView.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			}
		}
	}
	
	public void startAutoPlay() {
		autoPlayHandler = new AutoPlayHandler(this);
        Message msg = autoPlayHandler.obtainMessage(0);
        autoPlayHandler.sendMessageDelayed(msg, gallery.getAutoPlayInterval());
	}
}
