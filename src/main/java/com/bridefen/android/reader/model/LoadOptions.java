/*
 * Holds a single page key; setPageId and setPageKey write the same field, so whichever is called
 * last wins.
 */
package com.bridefen.android.reader.model;

/**
 * Options handed to every element's load: the id of the page being loaded, which also keys its cached
 * images.
 */
public class LoadOptions {
	private String pageKey;

	public String getPageKey() {
		return pageKey;
	}

	public void setPageKey(String pageKey) {
		this.pageKey = pageKey;
	}

	public void setPageId(String pageKey) {
		this.pageKey = pageKey;
	}
}
