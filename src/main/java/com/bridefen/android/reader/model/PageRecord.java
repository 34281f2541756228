/*
 * Maps item keys to time strings for one gallery; setRecord overwrites an existing key, and the
 * HashMap keeps no order. getValues returns that same map object.
 */
package com.bridefen.android.reader.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Record of a gallery item shown on a page: the gallery and a time per item key.
 */
public class PageRecord {
	private GalleryData gallery;
	private Map values = new HashMap();

	public void setGallery(GalleryData gallery) {
		this.gallery = gallery;
	}

	public Map getValues() {
		return values;
	}

	public void setRecord(String key, String time) {
		values.put(key, time);
	}
}
