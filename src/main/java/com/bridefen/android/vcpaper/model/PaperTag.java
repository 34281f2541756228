/*
 * Holds the pieces of one parsed tag: a channel name, plus the field words and their index strings
 * kept in two lists that grow one entry at a time. PageListLayout reads the first entry of each
 * list as an overlay's type and parameter, and the first two indexes as a page range.
 */
package com.bridefen.android.vcpaper.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A paper tag parsed from an item's markup: "<栏目#A><题目#2>" names channel A and the field 题目
 * with its one-based article index 2. contentId is the id of the article the element shows.
 */
public class PaperTag {
	private String channelName;
	private List fields = new ArrayList();
	private List fieldIndexes = new ArrayList();
	/**
	 * 0 until set, like pageCount.
	 */
	private int contentId;
	private String url;
	private int pageCount;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public List getFields() {
		return fields;
	}

	public void addField(String field) {
		fields.add(field);
	}

	public List getFieldIndexes() {
		return fieldIndexes;
	}

	public void addFieldIndex(String index) {
		fieldIndexes.add(index);
	}

	public int getContentId() {
		return contentId;
	}

	public void setContentId(int contentId) {
		this.contentId = contentId;
	}

	public String getUrl() {
		return url;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
}
