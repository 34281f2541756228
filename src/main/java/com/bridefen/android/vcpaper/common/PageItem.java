/*
 * Holds one parsed overlay of a list row, built by PageListLayout.getPageItems from a text item's
 * tag. Type, channel and parameter are fixed at construction, while style and the page range are
 * set afterwards.
 */
package com.bridefen.android.vcpaper.common;

/**
 * One overlay of a list page's row: its field word (type), the article's channel and its tag
 * parameter ("-1" on a date: today). The first overlay of a row also carries the list's first and
 * last page (article) numbers.
 */
public class PageItem {
	private String type;
	private String channelId;
	private String param;
	private String style;
	private String firstPage;
	private String lastPage;

	public PageItem(String type, String channelId, String param) {
		this.type = type;
		this.channelId = channelId;
		this.param = param;
	}

	public String getType() {
		return type;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getParam() {
		return param;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getFirstPage() {
		return firstPage;
	}

	public String getLastPage() {
		return lastPage;
	}

	/**
	 * Only a row's first overlay gets a range, so on the others both values stay null.
	 */
	public void setPages(String firstPage, String lastPage) {
		this.firstPage = firstPage;
		this.lastPage = lastPage;
	}
}
