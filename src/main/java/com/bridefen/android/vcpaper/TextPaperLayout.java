/*
 * Lays out one tagged element of a newspaper page. parseTag turns the element's tag text into a
 * PaperTag (channel name, field names, 1-based field indexes) and also sets sourceType and
 * functionType. load reads tagInfo, which only parseTag assigns, so parseTag must have returned a
 * tag before load runs. load finds the article by channel name and index in the reader's channel
 * data and registers a PageViews holder in CommentStore's view cache. It then hands the field at
 * stepIndex to a text, web, image, link or news-item layout. Title, body and web fields get a
 * click overlay whose clicks go to LinkClickListener and whose touches go on to PaperReader.
 */
package com.bridefen.android.vcpaper;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.bridefen.android.models.Channel;
import com.bridefen.android.models.ChannelList;
import com.bridefen.android.models.NewsContent;
import com.bridefen.android.pad.test.ResourceIds;
import com.bridefen.android.pad.test.ViewIds;
import com.bridefen.android.reader.layout.TextLayout;
import com.bridefen.android.reader.layout.LayoutElement;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.model.ImageData;
import com.bridefen.android.reader.model.TextItem;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.reader.model.MediaData;
import com.bridefen.android.reader.view.AbsoluteLayout;
import com.bridefen.android.vcpaper.common.ItemType;
import com.bridefen.android.vcpaper.model.PaperTag;
import com.bridefen.android.vcpaper.pageview.NewsItemLayout;
import com.bridefen.android.vcpaper.pageview.PaperImageBlock;
import com.bridefen.android.vcpaper.pageview.PaperPageBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 报纸的文字排版
 */
public class TextPaperLayout extends LayoutElement implements View.OnTouchListener {
	/**
	 * 排版名代码
	 */
	public static final String textLayoutName = "TextLayoutPaper";
	/**
	 * Position in tagInfo's field list of the field being laid out. load raises it when a web page
	 * fails to load and another field follows. Nothing resets it, so a later load on this object
	 * starts at that field.
	 */
	private int stepIndex = 0;
	/**
	 * Built by parseTag; LinkClickListener reads its channel name and first field index when the
	 * overlay is clicked.
	 */
	PaperTag tagInfo;
	private Context context;
	/**
	 * Written by LinkClickListener on each click and kept between clicks, so a click whose channel
	 * has no table-of-contents entry reuses the previous value.
	 */
	String url;
	private ChannelList channelList;
	/**
	 * 0-based position of the article within its channel, taken as a field index minus 1, so "3"
	 * gives 2. A value of -1 means no article; the date field then shows today's date.
	 */
	private int pageIndex;
	/**
	 * Set to 1 when a weibo tag contains "sina" and to 2 when it contains "qq"; otherwise it is
	 * left as it was (0 initially). It is passed to PaperImageBlock.
	 */
	private int sourceType;
	/**
	 * One of the ItemType constants for a function tag, chosen by the first keyword found; it is
	 * passed to NewsItemLayout.
	 */
	private int functionType;
	/**
	 * 组内容，读数据
	 */
	TextItem element ;

	public TextPaperLayout(TextItem element){
		this.element = element;
	}

	/**
	 * Tag解析
	 * 
	 * @return PaperTag 报纸TAG的类
	 */
	public PaperTag parseTag() 
	{
		// An element without area returns null and leaves tagInfo as it was.
		if (element.getWidth() < 1 || element.getHeight() < 1)
			return null;// 宽或高小于1时不排版

		// Every call starts a fresh tag. An element whose type is not "char" gets it empty, and
		// load then lays out nothing for it.
		tagInfo = new PaperTag();
		if ("char".equals(element.getType())) {
			String tagText = element.getTag().trim();
			//如果是以<栏目开始的字符串
			if (tagText.startsWith("<栏目")) {
				int pos = -1;
				String[] split = tagText.split(">");
				pos = split[0].indexOf("#");
				if (pos != -1)
					tagInfo.setChannelName(split[0].substring(pos + 1, split[0].length()));

				// In this form, segments without '#' are skipped, so only indexed fields are kept.
				for (int i = 1; i < split.length; i++) {
					pos = split[i].indexOf("#");
					if (pos != -1) {
						tagInfo.addField(split[i].substring(1, pos));
						tagInfo.addFieldIndex(split[i].substring(pos + 1, split[i].length()));
					}
				}
			} else if (tagText.startsWith("<微博")) {
				tagInfo.addField("微博");
				if(tagText.contains("sina")){
					sourceType = 1;
				}else if(tagText.contains("qq")){
					sourceType = 2;
				}
			} else if (tagText.startsWith("<功能")) {
				tagInfo.addField("功能");
				if(tagText.contains("刷新")){
					functionType=ItemType.REFRESH;
				}else if(tagText.contains("收藏")){
					functionType=ItemType.FAVORITE;
				}else if(tagText.contains("搜索")){
					functionType=ItemType.SEARCH;
				}else if(tagText.contains("查看评论")){
					functionType=ItemType.SEE_COMMENTS;
				}else if(tagText.contains("撰写评论")){
					functionType=ItemType.WRITE_COMMENTS;
				}
			} else {
				// Plain form: "<日期#1><正文>" gives the fields "日期" and "正文" but only the index "1".
				// Indexes are appended only for segments with '#', so fields and indexes line up
				// by position only when every segment has one.
				String[] split = tagText.split(">");
				for (int i = 0; i < split.length; i++) {
					int pos = split[i].indexOf("#");
					if (pos != -1) {
						tagInfo.addField(split[i].substring(1, pos));
						tagInfo.addFieldIndex(split[i].substring(pos + 1, split[i].length()));
					} else {
						tagInfo.addField(split[i].substring(1, split[i].length()));
					}
				}
			}
		}
		return tagInfo;
	}

	/**
	 * 加载Layout view 排版
	 */
	@Override
	public boolean load(Context context, AbsoluteLayout view, ReaderConfig model, LoadOptions option) {
		// Kept for addClickOverlay and onTouch.
		this.context=context;
		channelList = model.getChannelData();
		NewsContent newsContent=null;
		// A tag naming no channel (a function, weibo or plain field tag) shows the article that the
		// reader has open (PaperReader.openUrl).
		if (tagInfo.getChannelName() == null) {
			tagInfo.setChannelName(model.getChannelName());
			// Here the model's news index is used as it is, with no 1-based adjustment.
			setPageIndex(model.getNewsIndex());
		}
		//通过TAG找到新闻内容，只取第一个同名栏目
		if (channelList != null && channelList.getCount() > 0) {
			for (Object item : channelList.getChannels()) {
				Channel channel = (Channel) item;
				if (channel.getId().equalsIgnoreCase(tagInfo.getChannelName())) {
					// The first field index is 1-based: "1" selects item 0. Any exception while
					// parsing leaves pageIndex as it was.
					if (tagInfo.getFieldIndexes().size() > 0) {
						try {
							setPageIndex(new Integer((String) tagInfo.getFieldIndexes().get(0)).intValue() - 1);
						} catch (NumberFormatException ex) {
							// 解析失败时保留原pageIndex
						} catch (Exception ex) {

						}
					}

					// An article is taken only when the index falls within a non-empty news list.
					// Otherwise newsContent stays null, and the title, source, body and link
					// fields get empty text.
					if (getPageIndex() >= 0) {
						if (channel.getNewsList() != null && channel.getNewsList().getItems() != null
								&& channel.getNewsList().count > 0
								&& channel.getNewsList().getItems().size() > 0
								&& channel.getNewsList().getItems().size() > getPageIndex()) {
							//取出新闻内容（组件）
							newsContent = (NewsContent) channel.getNewsList().getItems().get(getPageIndex());
						}
					}
					// The search stops at the first channel with a matching id, whether or not
					// that channel yielded an article.
					break;
				}
			}
		}
		// With no article (pageIndex -1) the fields' views go to a holder that no cache keeps.
		PageViews pageViews = new PageViews();
		/** 加载评论需要的数据 **/
		if (getPageIndex() != -1) {
			// The cache maps a channel name to a map from page index to PageViews. Fields that
			// resolve to the same channel and index therefore fill the same holder.
			if (!CommentStore.getViewCache().containsKey(tagInfo.getChannelName())) {
				Map<Integer, PageViews> viewsByIndex = new HashMap<Integer, PageViews>();
				pageViews = new PageViews();
				viewsByIndex.put(getPageIndex(), pageViews);
				CommentStore.getViewCache().put(tagInfo.getChannelName(), viewsByIndex);
			} else {
				Map<Integer, PageViews> viewsByIndex = (Map<Integer, PageViews>) CommentStore.getViewCache()
						.get(tagInfo.getChannelName());
				if (viewsByIndex.containsKey(getPageIndex())) {
					pageViews = viewsByIndex.get(getPageIndex());
				} else {
					pageViews = new PageViews();
					viewsByIndex.put(getPageIndex(), pageViews);
				}
			}
		}
		// An empty field list, as from a channel tag without indexed segments, lays out nothing.
		if (tagInfo.getFields().size() != 0) {
			// Field names are matched exactly against string resources, so the tag text must use
			// the same words.
			if (((String) tagInfo.getFields().get(stepIndex)).equals(context.getString(ResourceIds.tagTitle))) // 题目
			{
				// The article text goes into a new TextItem filled by copyFrom(element). element
				// itself never receives the text and stays unchanged for a later load.
				TextItem fieldItem = new TextItem();
				fieldItem.copyFrom(element);
				if (newsContent==null) {
					fieldItem.setText("");
				} else {
					fieldItem.setText(newsContent.getTitle());//填入获取的内容
				}
				TextLayout imageLayout = new TextLayout(fieldItem);
				imageLayout.load(context, view, model, option);
				
				if(view.getTag() == null || !view.getTag().equals("contentPage")){//如果是内容页 则不可点击
			 		addClickOverlay(view, model, getPageIndex());
				}
				
				// The title records 0 under charsPerLine; the body records its character limit
				// under the same key.
				imageLayout.getTextView().setTag(ViewIds.charsPerLine, 0);
				pageViews.setTitleView(imageLayout.getTextView());
				// The text layout's views become this element's views.
				setViews(imageLayout.getViews());
			} else if (((String) tagInfo.getFields().get(stepIndex)).equals(context.getString(ResourceIds.tagSource)))
			{
				TextItem fieldItem = new TextItem();
				fieldItem.copyFrom(element);
				if (newsContent==null) {
					fieldItem.setText("");
				} else {
					fieldItem.setText(newsContent.getSource());
				}
				TextLayout imageLayout = new TextLayout(fieldItem);
				imageLayout.load(context, view, model, option);
				pageViews.setSourceView(imageLayout.getTextView());
				setViews(imageLayout.getViews());

			} else if (((String) tagInfo.getFields().get(stepIndex)).equals(context.getString(ResourceIds.tagDate))) // 日期
			{
				if (tagInfo.getFieldIndexes().size() > stepIndex) {
					// This reads the index at stepIndex, not at 0. An index of "0" gives -1, which
					// shows today's date; one that is no number keeps pageIndex, as above.
					try {
						setPageIndex(new Integer((String) tagInfo.getFieldIndexes().get(stepIndex)).intValue() - 1);
					} catch (NumberFormatException ex) {
					}
				}

				TextItem fieldItem = new TextItem();
				fieldItem.copyFrom(element);
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				if (getPageIndex() == -1) {
					fieldItem.setText(dateFormat.format(new Date()));
				} else {
					if (newsContent==null) {
						fieldItem.setText("");
					} else {
						fieldItem.setText(dateFormat.format(newsContent.getDate()));
					}
				}

				TextLayout imageLayout = new TextLayout(fieldItem);
				imageLayout.load(context, view, model, option);
				// Skipped at -1, when pageViews is the holder that no cache keeps.
				if (getPageIndex() != -1)
					pageViews.setDateView(imageLayout.getTextView());
				setViews(imageLayout.getViews());
			} else if (((String) tagInfo.getFields().get(stepIndex)).equals(context.getString(ResourceIds.tagBody))) // 正文
			{
				TextItem fieldItem = new TextItem();
				fieldItem.copyFrom(element);
				// getMaxTextCount gives how many characters fit in the box. A result of 0 is retried at
				// font size 12.
				int maxTextCount = CommentStore.getMaxTextCount(fieldItem.getFontSize(), fieldItem.getHeight(), fieldItem.getWidth(),
						model.getTouchScale());
				if (maxTextCount == 0)
					maxTextCount = CommentStore.getMaxTextCount(12f, fieldItem.getHeight(), fieldItem.getWidth(), model.getTouchScale());
				if (newsContent==null) {
					fieldItem.setText("");
				} else {
					// Truncation happens only for a positive limit. With a limit of 120, a
					// 300-character body goes through CommentStore.truncate(body, 120). A limit
					// that is still 0 after the retry at 12 keeps the whole body.
					if (maxTextCount > 0 && newsContent.getBody().length() > maxTextCount) {
						fieldItem.setText(CommentStore.truncate(newsContent.getBody(), maxTextCount));
					} else {
						fieldItem.setText(newsContent.getBody());//填入获取的内容
					}
				}
				TextLayout imageLayout = new TextLayout(fieldItem);
				imageLayout.load(context, view, model, option);
				
				if(view.getTag() == null || !view.getTag().equals("contentPage")){//如果是内容页 则不可点击
			 		addClickOverlay(view, model, getPageIndex());
				}
				
				imageLayout.getTextView().setTag(ViewIds.charsPerLine, maxTextCount);// 记录正文的字符数
				pageViews.setBodyView(imageLayout.getTextView());
				setViews(imageLayout.getViews());
			} else if (((String) tagInfo.getFields().get(stepIndex)).equals(context.getString(ResourceIds.tagWebPage)))
			{
				// The web field is drawn by PaperPageBuilder from an ImageData with the element's
				// position, size and style. The article's image URL is its source. contentId is
				// the article id, or 0 when there is no article or no URL.
				ImageData imageData = new ImageData();
				if (newsContent!=null&&newsContent.getImageUrl() != null) {
					tagInfo.setContentId(newsContent.getId());
					imageData.setSource(newsContent.getImageUrl());
					System.out.println(newsContent.getTitle() + "?" + newsContent.getImageUrl());
				} else {
					tagInfo.setContentId(0);
					imageData.setSource("");
				}
				imageData.setX(element.getX());
				imageData.setY(element.getY());
				imageData.setWidth(element.getWidth());
				imageData.setHeight(element.getHeight());
				imageData.setStyle(element.getStyle());
				imageData.setPaperTag(tagInfo);

				PaperPageBuilder paperPageBuilder = new PaperPageBuilder(imageData);
				// 加载失败时改用下一个字段重新排版
				if (!paperPageBuilder.loadWebView(context, view, model, option) && tagInfo.getFields().size() > stepIndex + 1) {
					// The retry runs all of load again, channel lookup and cache step included,
					// with the next field name. The recursion ends because a retry happens only
					// while a further field exists.
					stepIndex++;
					return load(context, view, model, option);
				}
				pageViews.setWebView(paperPageBuilder.getWebView());
				
				if(view.getTag() == null || !view.getTag().equals("contentPage")){//如果是内容页 则不可点击
			 		addClickOverlay(view, model, getPageIndex());
				}
				setViews(paperPageBuilder.getViews());
			} else if (((String) tagInfo.getFields().get(stepIndex)).equals(context.getString(ResourceIds.tagMedia)))
			{
				MediaData mediaData = new MediaData();
				mediaData.setHeight(element.getHeight());
				mediaData.setWidth(element.getWidth());
				mediaData.setX(element.getX());
				mediaData.setY(element.getY());

			} else if (((String) tagInfo.getFields().get(stepIndex)).equals(context.getString(ResourceIds.tagLink)))// 链接
			{
				// The link text is laid out as a TextItem of type "url" that carries the tag.
				// contentId is set only when an article was found; without one it keeps its
				// earlier value.
				TextItem fieldItem = new TextItem();
				fieldItem.copyFrom(element);
				if (newsContent==null) {
					fieldItem.setText("");
				} else {
					fieldItem.setText(newsContent.getLink());
					tagInfo.setContentId(newsContent.getId());
				}
				
				fieldItem.setPaperTag(tagInfo);
				fieldItem.setType("url");
				TextLayout imageLayout = new TextLayout(fieldItem);
				imageLayout.load(context, view, model, option);
				setViews(imageLayout.getViews());
			} else if (((String) tagInfo.getFields().get(stepIndex)).equals(context.getString(ResourceIds.tagNewsItem))) {
				// A news item gets functionType from parseTag and the article, which may be null.
				NewsItemLayout itemLayout = new NewsItemLayout(element,functionType);
				itemLayout.setContent(newsContent);
				itemLayout.load(context, view, model, option);
			} else if (((String) tagInfo.getFields().get(stepIndex)).equals(context.getString(ResourceIds.tagImage))) {
				// The image block gets the tag, pageIndex and sourceType; the article is passed
				// only when one was found.
				PaperImageBlock layout = new PaperImageBlock(element);
				layout.setPaperTag(tagInfo);
				layout.setPageIndex(pageIndex);
				layout.setSourceType(sourceType);
				if (newsContent != null) {
					layout.setContent(newsContent);
				}
				layout.load(context, view, model, option);
			} else if (((String) tagInfo.getFields().get(stepIndex)).equals(context.getString(ResourceIds.tagPlaceholder)))
			{
			}
		}

		// Every path returns false, including a retry, which returns the result of the recursive
		// call.
		return false;
	}

	/**
	 * Adds an empty View over the element's rectangle. Only when the context is a PaperReader does
	 * it get listeners: clicks go to LinkClickListener with index, the pageIndex at the time of
	 * the call, and touches pass through onTouch to the reader.
	 */
	private void addClickOverlay(AbsoluteLayout pageView, final ReaderConfig model, final int index) {
		View clickView = new View(context);
		pageView.addView(clickView,
				LayoutElement.createLayoutParams(model, element.getX(), element.getY(), element.getWidth(), element.getHeight()));
		if (context instanceof PaperReader) {
			final PaperReader reader = (PaperReader) context;
			clickView.setOnClickListener(new LinkClickListener(this, model, reader, index));
			clickView.setFocusable(true);
			clickView.setOnTouchListener(this);
			clickView.setLongClickable(true);
		}
	}


	/**
	 * 将触摸事件继续分发给PaperReader
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (context instanceof PaperReader) {
			PaperReader reader = (PaperReader) context;
			reader.onTouch(v, event);
		}
		// Returning false lets the overlay still handle the touch itself, so its click listener
		// still fires.
		return false;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

}
