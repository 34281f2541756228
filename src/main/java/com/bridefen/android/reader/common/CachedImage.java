/*
 * A plain holder for one cached image. The bitmap may start null and be set later through
 * setBitmap, while the key and the page key are fixed at construction.
 */
package com.bridefen.android.reader.common;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * One image of the image cache: its key (the image path), the page it was loaded for, the
 * bitmap once loaded, the views waiting for it, and a flag (1 = a page background).
 */
public class CachedImage {
	private String key;
	private String pageKey;
	private Bitmap bitmap;
	/**
	 * Starts at 0, so an item counts as an ordinary page image until setFlag(1) is called.
	 */
	private int flag;
	private List views = new ArrayList();

	public CachedImage(String key, String pageKey, Bitmap bitmap) {
		this.key = key;
		this.pageKey = pageKey;
		this.bitmap = bitmap;
	}

	public String getKey() {
		return key;
	}

	public String getPageKey() {
		return pageKey;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	/**
	 * Returns the list itself, so callers add and remove views on it directly.
	 */
	public List getViews() {
		return views;
	}
}
