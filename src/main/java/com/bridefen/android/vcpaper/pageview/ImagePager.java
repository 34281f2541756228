/*
 * Builds a swipeable image gallery: one empty AbsoluteLayout per gallery item goes into a
 * ViewPager, and loadPage fills pages lazily, the opening two first, then the neighbours of each
 * settled page through PageChangeListener. Filling a page turns its first image tag into a
 * PaperTag, looks up the article by channel and index in the reader config, loads its picture, and
 * registers the ImageView in CommentStore's view cache. The touch and click listeners on each
 * image, the indicator listener and the auto-scroll handler all share this object's page and
 * scroll fields.
 */
package com.bridefen.android.vcpaper.pageview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.bridefen.android.models.NewsContent;
import com.bridefen.android.reader.layout.PageHost;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.mainfile.PageAdapter;
import com.bridefen.android.reader.model.GalleryData;
import com.bridefen.android.reader.model.ImageData;
import com.bridefen.android.reader.model.TextItem;
import com.bridefen.android.reader.model.ItemData;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.reader.view.CirclePageIndicator;
import com.bridefen.android.reader.view.ImageView;
import com.bridefen.android.reader.view.PageIndicator;
import com.bridefen.android.vcpaper.CommentStore;
import com.bridefen.android.vcpaper.PageViews;
import com.bridefen.android.vcpaper.TextPaperLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImagePager {

	/**
	 * Replaced on each startAutoScroll call and set to null by PagerTouchListener on touch.
	 */
	Handler handler;
	
	public PageIndicator indicator;
	
	public ViewPager pager;
	
	GalleryData section;
	
	Context context;
	
	PageHost host;
	
	/**
	 * One layout per gallery item, in item order; a layout that has children counts as loaded.
	 */
	private List layouts;
	
	protected int currentPage;
	
	/**
	 * Updated together with currentPage in onPageSelected; when the two differ after scrolling
	 * settles, the neighbours are loaded.
	 */
	protected int previousPage;
	
	public int pageCount;
	
	/**
	 * Set by scrollToOffset and by touches; when true, a settled scroll posts a PendingScrollTask.
	 */
	public boolean pendingScroll;
	
	private ReaderConfig config;
	
	private LoadOptions options;
	
	public ViewPager.OnPageChangeListener pageListener = new PageChangeListener(this);
	
	public View createView(PageHost host, GalleryData section, Context context,
			ReaderConfig config, LoadOptions options,
			android.widget.AbsoluteLayout.LayoutParams params) {

		this.host = host;
		this.context = context;
		this.config = config;
		this.options = options;
		this.section = section;
		
		pager = new ViewPager(context);
		layouts = new ArrayList();
		// With no items no layouts are made, and both loadPage calls return at once.
		pageCount = section.getItems().size();
		for(int i = 0; i < pageCount; i++){//同时加载前两页
			AbsoluteLayout layout = new AbsoluteLayout(context);
			layouts.add(layout);
		}
		// currentPage is 0 on a new pager, so pages 0 and 1 are filled here; with a single item
		// the second call is out of range and does nothing.
		loadPage(currentPage);
		loadPage(currentPage + 1);
		
		final PageAdapter adapter = new PageAdapter(layouts);
		pager.setAdapter(adapter);
		
		indicator = new CirclePageIndicator(context);
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(pageListener);
		
	    // Auto play needs both the flag and a delay above zero.
	    if(section.isAutoPlay() && section.getAutoPlayDelay() > 0L)
	    	startAutoScroll();

		return pager;
	}
	
	private ImageView createPageImage(Context context, ReaderConfig pageInfo, com.bridefen.android.vcpaper.model.PaperTag paperTag, LoadOptions options, TextItem imageItem){
		ImageView view = new ImageView(context);
		int dataIndex = -1;
		// The first field index is 1-based text: "3" gives article index 2. Text that is not a
		// number, or "0", ends at -1, and the method then returns null, so loadPage adds no view.
		if (paperTag.getFieldIndexes().size() > 0) {
			try {
				dataIndex = (new Integer((String) paperTag.getFieldIndexes().get(0))).intValue() - 1;
			} catch (java.lang.NumberFormatException nfe) {
				dataIndex = -1;
			} catch (Exception ex) {
				dataIndex = -1;
			}
		}
		if (dataIndex == -1) {
			view = null;
		} else {
			
			NewsContent content = pageInfo.findNewsContent(dataIndex, paperTag.getChannelName());
			
			PageViews views;
			// The cache maps a channel name to a map from article index to PageViews; an existing
			// entry is reused, and its image view is replaced at the end.
			if(!CommentStore.getViewCache().containsKey(paperTag.getChannelName())){
				Map viewsByIndex = new HashMap();
		        views = new PageViews();
				viewsByIndex.put(dataIndex, views);
				
				CommentStore.getViewCache().put(paperTag.getChannelName(), viewsByIndex);
			}else{
				Map viewsByIndex = (Map) CommentStore.getViewCache().get(paperTag.getChannelName());
				if(viewsByIndex.containsKey(dataIndex)){
					views = (PageViews) viewsByIndex.get(dataIndex);
				}else{
					views = new PageViews();
					viewsByIndex.put(dataIndex, views);
				}
			}
			
			ImageData data = new ImageData();
			// Without an article or an image URL, the tag gets content id 0 and an empty source.
			if (content == null || content.getImageUrl() == null) {
				paperTag.setContentId(0);
				data.setSrc("");
			} else {
				paperTag.setContentId(content.getId());//对相应布局块和图片变量内存值进行索引设定
				data.setSrc(content.getImageUrl());
				System.out.println(content.getTitle() + "?" + content.getImageUrl());
			}
			data.setX(imageItem.getX());
			data.setY(imageItem.getY());
			data.setWidth(imageItem.getWidth());
			data.setHeight(imageItem.getHeight());
			data.setLink(imageItem.getLink());
			data.setImageInfo(paperTag);
			// The element takes the tag's bounds and link and loads into the view made above.
			PaperImageElement imageElement = new PaperImageElement(data);
			imageElement.setImageView(view);
			imageElement.loadImage(context, null, pageInfo, options);
			

			views.setImageView(view);
			bindImageListeners(context, view, pageInfo, dataIndex, paperTag);

		}
		
		return view;
	}
	
	public void scrollToOffset(int offset, boolean pendingScroll){
		this.pendingScroll	= pendingScroll;
		// pendingScroll is stored even when the target falls outside 0 to pageCount - 1 and the
		// pager stays put: on page 2 of 3, offset 1 gives 3, which is not moved to.
		if(currentPage + offset >= 0 && currentPage + offset < pageCount){
			pager.setCurrentItem(currentPage + offset);
		}
		
	}
	
	private void bindImageListeners(Context context, ImageView image, ReaderConfig pageInfo, int dataIndex, com.bridefen.android.vcpaper.model.PaperTag paperTag){
		image.setOnTouchListener(new PagerTouchListener(this, context));
		image.setOnClickListener(new PageImageClickListener(this, context, pageInfo, paperTag, dataIndex));
	}
	
	public void startAutoScroll(){
		handler = new AutoScrollHandler(this);
		// The first message, what 0, is delivered after the section's auto-play delay in
		// milliseconds.
		Message msg = handler.obtainMessage(0);
		handler.sendMessageDelayed(msg, section.getAutoPlayDelay());
	}
	
	/**
	 * Out-of-range or already filled pages are no-ops, so neighbours can be requested repeatedly.
	 * The first tag containing "图片" is used; with no such tag, or no article index in it, the page
	 * stays empty.
	 */
	public void loadPage(int page){
		if(page <  0 || page >= pageCount)
			return;
		AbsoluteLayout layout = (AbsoluteLayout)layouts.get(page);
		if(layout.getChildCount() > 0)
			return;
		TextItem item = null;
		for(TextItem imageItem : (List<TextItem>) ((ItemData) section.getItems().get(page)).getImageItems()){//循环每个块中的标签
			if(imageItem.getTagName().contains("图片")){
				item = imageItem;
				break;
			}
		}
		
		if(item != null){
			TextPaperLayout paperLayout = new TextPaperLayout(item);
			com.bridefen.android.vcpaper.model.PaperTag paperTag = paperLayout.parseTag();
		    // An empty or missing channel falls back to the host's default channel id.
		    if (paperTag.getChannelName() == null || paperTag.getChannelName().equalsIgnoreCase(""))
				paperTag.setChannelName(host.getPageConfig().getDefaultChannelId());
		    
			View content = createPageImage(context, config, paperTag, options, item);
			
			android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			if (content != null)
				layout.addView(content, params);
		}
			

	}
}
