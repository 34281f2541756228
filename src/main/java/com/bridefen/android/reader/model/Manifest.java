/*
 * Collects manifest items in the order they are added; the list starts empty, is never replaced
 * and keeps duplicates. getItems returns that same list object, so changes made through it show
 * here.
 */
package com.bridefen.android.reader.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The OPF manifest: its items; href and media type hold the last item's.
 */
public class Manifest {
	private List items = new ArrayList();
	private String href;
	private String mediaType;

	public List getItems() {
		return items;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public void addItem(ManifestItem item) {
		items.add(item);
	}
}
