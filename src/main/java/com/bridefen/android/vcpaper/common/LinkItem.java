/*
 * Plain holder of one link-table entry; the from and to anchor setters fill the channel name and
 * the page number.
 */
package com.bridefen.android.vcpaper.common;

/**
 * One entry of the paper's link table: the article page number of a channel and the page that
 * opens for it. The server sends the key in LinkParser's form "<栏目#channel>页#number".
 */
public class LinkItem {
	private String channelName;
	private String pageNumber;
	private String url;

	public String getChannelName() {
		return channelName;
	}

	/** The anchor of the link's source: the channel. */
	public void setFromAnchor(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * Kept as text, so PageImageClickListener matches it by string: article index 2 is looked up
	 * as "3".
	 */
	public String getPageNumber() {
		return pageNumber;
	}

	/** The anchor of the link's target: the one-based article page number. */
	public void setToAnchor(String pageNumber) {
		this.pageNumber = pageNumber;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
