/*
 * Renders one newspaper page as a FrameLayout: the first picture of the first gallery item, scaled
 * by the config's touch scale, with an AbsoluteLayout on top that holds one view per tag of that
 * item. Each tag is paired with the PageItem at the same position in items. That item's type picks
 * a title, source, date, body text or image view, filled from one article looked up by channel and
 * page index. Each view created is also stored in CommentStore's view cache under its channel and
 * index - 1, and a click on the picture goes through ImageLinkListener when the context is a
 * PaperReader.
 */
package com.bridefen.android.vcpaper.pageview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bridefen.android.AccountStore;
import com.bridefen.android.models.NewsContent;
import com.bridefen.android.pad.test.ResourceIds;
import com.bridefen.android.pad.test.ViewIds;
import com.bridefen.android.reader.image.ImageLoader;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.mainfile.DisplayInfo;
import com.bridefen.android.reader.mainfile.MainFlags;
import com.bridefen.android.reader.model.GalleryData;
import com.bridefen.android.reader.model.ImageData;
import com.bridefen.android.reader.model.TextItem;
import com.bridefen.android.reader.model.ItemData;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.util.ColorUtil;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.reader.view.ImageView;
import com.bridefen.android.vcpaper.CommentStore;
import com.bridefen.android.vcpaper.PageViews;
import com.bridefen.android.vcpaper.PaperReader;
import com.bridefen.android.vcpaper.common.PageItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单张版面图片，其上叠加稿件的标题、来源、时间、内容与图片
 */
public class PaperPageView extends FrameLayout{

	private Context context;
	
	private ImageView image;
	
	/**
	 * Written by ImageLinkListener when a click finds a matching table of contents entry, then
	 * read to open it.
	 */
	String linkUrl;
	
	public PaperPageView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * index is treated as 1-based: both the article lookup and the cache key use index - 1. items
	 * must have at least as many entries as the first item has tags, since both are read by the
	 * same position.
	 */
	public void buildPage(GalleryData pageData, ReaderConfig pageInfo, int index, List items, LoadOptions options) {
		// Clearing first lets the same view be rebuilt with new data.
		this.removeAllViews();
		ItemData itemData = (ItemData) pageData.getItems().get(0);
		ImageData imageData = (ImageData) itemData.getImageDatas().get(0);//取出第一个

		PageItem itemInfo = (PageItem)items.get(0);
		image = new ImageView(context);//图片
		image.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);//按照图片矩形调整大小
		if(context instanceof PaperReader){
			
			PaperReader paper = (PaperReader)context;
			ImageLinkListener listener = new ImageLinkListener(this, pageInfo, itemInfo, paper, index);
			image.setOnClickListener(listener);
			
		}
		// The picture size is its layout size times the touch scale: 800 by 600 at scale 1.5 gives
		// 1200 by 900.
		int scaleWidth = (int)(imageData.getWidth() * pageInfo.getTouchScale());
		int scaleHeight = (int)(imageData.getHeight() * pageInfo.getTouchScale());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(scaleWidth, scaleHeight);
		ImageLoader imageLoader = ImageLoader.getInstance(context);
		imageLoader.loadImage(pageInfo.getBasePath() + imageData.getSrc(), pageInfo.getBasePath() + imageData.getSrc(), image, null, params.width, params.height, pageInfo, null);
		
		addView(image, params);
		
		// Tag positions are in the same space as the picture, so the picture's x and y are
		// subtracted before scaling.
		AbsoluteLayout absoluteLayout = new AbsoluteLayout(context);
		int offsetX = imageData.getX();
		int offsetY = imageData.getY();
		NewsContent content = null;
		for(int i = 0; i < ((ItemData) pageData.getItems().get(0)).getImageItems().size(); i++){
			TextItem imageItem = (TextItem) ((ItemData) pageData.getItems().get(0)).getImageItems().get(i);
			// For a tag at x 150 on a picture at x 100 with scale 1.5, the left edge is (150 -
			// 100) × 1.5 = 75.
			int scaleLeft = (int) ((imageItem.getX() - offsetX) * pageInfo.getTouchScale());
			int scaleTop = (int) ((imageItem.getY() - offsetY) * pageInfo.getTouchScale());
			int scaleW = (int) (imageItem.getWidth() * pageInfo.getTouchScale());
			int scaleH = (int) (imageItem.getHeight() * pageInfo.getTouchScale());
			android.widget.AbsoluteLayout.LayoutParams param = new android.widget.AbsoluteLayout.LayoutParams(scaleW, scaleH, scaleLeft, scaleTop);
			
			PageItem paperItem = (PageItem)items.get(i);
			
			// A null result leads to a new lookup on the next tag, using that tag's channel.
			if(content == null)//保证每版只查找一次
			    content = pageInfo.findNewsContent(index - 1, paperItem.getChannelId());
			
			PageViews views;
			// The cache entry is made before the type check, so even a tag with no type gets one.
			if (!CommentStore.getViewCache().containsKey(paperItem.getChannelId())) {
				Map viewsByIndex = new HashMap();
				views = new PageViews();
				viewsByIndex.put(index - 1, views);
				CommentStore.getViewCache().put(paperItem.getChannelId(), viewsByIndex);
			} else {
				Map viewsByIndex = (Map) CommentStore.getViewCache().get(paperItem.getChannelId());
				if (viewsByIndex.containsKey(index - 1)) {
					views = (PageViews) viewsByIndex.get(index - 1);
				} else {
					views = new PageViews();
					viewsByIndex.put(index - 1, views);
				}
			}
			
			View view = null;
			// A tag with no type places nothing; the later tags are still laid out.
			if(TextUtils.isEmpty(paperItem.getType()))
				continue;
			if(paperItem.getType().equalsIgnoreCase(context.getString(ResourceIds.titleTag))) {//稿件相应的标题
				view = new TextView(context);
				// If the capacity works out to 0 at the tag's font size, it is recomputed at 12.
				// Text longer than the capacity is cut with CommentStore.truncate, and the count
				// is also stored on the view under maxTextCountTag.
				int maxTextCount = CommentStore.getMaxTextCount(imageItem.getFontSize(), imageItem.getHeight(), imageItem.getWidth(), pageInfo.getTouchScale());
				if (maxTextCount == 0) {
					maxTextCount = CommentStore.getMaxTextCount(12.0F, imageItem.getHeight(), imageItem.getWidth(), pageInfo.getTouchScale());
				}
				if (content == null) {
					((TextView) view).setText("");
				} else {
					if (maxTextCount > 0 && content.getTitle().length() > maxTextCount) {
						((TextView) view).setText(CommentStore.truncate(content.getTitle(), maxTextCount));
					} else {
						((TextView) view).setText(content.getTitle());	
					}
				}
				
				((TextView) view).setTag(ViewIds.maxTextCountTag, Integer.valueOf(maxTextCount));
				applyTextStyle(view, imageItem, pageInfo);
				views.setTitleView((TextView) view);
			}else if(paperItem.getType().equalsIgnoreCase(context.getString(ResourceIds.sourceTag))) {//稿件的属性字段
				view = new TextView(context);
				if (content == null) {
					((TextView) view).setText("");
				} else {
					((TextView) view).setText(content.getSource());
				}
				views.setSourceView((TextView) view);
				
				applyTextStyle(view, imageItem, pageInfo);
			}else if(paperItem.getType().equalsIgnoreCase(context.getString(ResourceIds.dateTag))) {//稿件相应的时间属性字段
				view = new TextView(context);
				// A param of "-1" shows today's date instead of the article's, even when no
				// article is found.
				if(!TextUtils.isEmpty(paperItem.getParam()) && paperItem.getParam().equalsIgnoreCase("-1")) {
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
					((TextView) view).setText(format.format(new Date()));
				} else {
					if (content == null) {
						((TextView) view).setText("");
					} else {
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
						((TextView) view).setText(format.format(content.getDate()));
					}
				}
				views.setDateView((TextView) view);
				applyTextStyle(view, imageItem, pageInfo);
			}else if(paperItem.getType().equalsIgnoreCase(context.getString(ResourceIds.contentTag))) {
				view = new TextView(context);
				int maxTextCount = CommentStore.getMaxTextCount(imageItem.getFontSize(), imageItem.getHeight(), imageItem.getWidth(), pageInfo.getTouchScale());
				if (maxTextCount == 0) {
					maxTextCount = CommentStore.getMaxTextCount(12.0F, imageItem.getHeight(), imageItem.getWidth(), pageInfo.getTouchScale());
				}
				if (content == null) {
					((TextView) view).setText("");
				} else {
					if (maxTextCount > 0 && content.getContent().length() > maxTextCount) {
						((TextView) view).setText(CommentStore.truncate(content.getContent(), maxTextCount));
					} else {
						((TextView) view).setText(content.getContent());
					}
				}
				
				((TextView) view).setTag(ViewIds.maxTextCountTag, Integer.valueOf(maxTextCount));
				views.setBodyView((TextView) view);
				
				applyTextStyle(view, imageItem, pageInfo);
			}
			else if(paperItem.getType().equalsIgnoreCase(context.getString(ResourceIds.imageTag))) {//稿件相应的图片
				view = new ImageView(context);
				TextItem imageCopy = new TextItem();
				imageCopy.copyFrom(imageItem);
				if (content == null || content.getImageUrl() == null) {
					imageCopy.setSource("");
				} else {
					// The directory is made if absent; the path passed to the loader is that
					// directory plus "/" plus the article id.
					File dir = new File(AccountStore.getImageDir(context));
					if (!dir.exists()) {
						new File(AccountStore.getImageDir(context)).mkdirs();
					}
					imageLoader.loadImage(AccountStore.getImageDir(context) + "/" + content.getId(), content.getImageUrl(), (ImageView) view, null, param.width, param.height, null, null);
				}
				// Image views get no text styling; they are placed with the same scaled bounds as
				// the text views.
				views.setImageView((ImageView) view);
			}
			
			// view stays null for a type that matches none of the five tag names, so such a tag is
			// skipped.
			if(view != null)
			    absoluteLayout.addView(view, param);
		}
		// The overlay is added after the picture, so it draws on top.
		addView(absoluteLayout);
	}
	
	/**
	 * Sets the colour, the pixel font size and the background on a text view and returns the same
	 * view. A 12 pt tag at 240 dpi and scale 1 gets 12 × 240 / 72 = 40 px.
	 */
	private View applyTextStyle(View view, TextItem imageItem, ReaderConfig pageInfo) {
		((TextView) view).setTextColor(ColorUtil.parseColor(imageItem.getTextColor(), imageItem.getTextAlpha()));

		// 字号以磅为单位，按屏幕密度换算为像素
		if (imageItem.getFontSize() > 0) {
			((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, imageItem.getFontSize() * DisplayInfo.dpi / 72 * pageInfo.getTouchScale());
		} else {
			((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, MainFlags.defaultFontSize * DisplayInfo.dpi / 72 * pageInfo.getTouchScale());	
		}

		// An empty colour, or exactly "0x000000", gives a fully transparent background rather than
		// black; other colours are parsed with the tag's background alpha.
		if (!imageItem.getBackgroundColor().equals("")) {
			if (imageItem.getBackgroundColor().equalsIgnoreCase("0x000000")) {
				view.setBackgroundColor(Color.argb(0, 0, 0, 0));
			} else {
				view.setBackgroundColor(ColorUtil.parseColor(imageItem.getBackgroundColor(), imageItem.getBackgroundAlpha()));
			}
		} else {
			view.setBackgroundColor(Color.argb(0, 0, 0, 0));
		}
		
		return view;
	}
	
}
