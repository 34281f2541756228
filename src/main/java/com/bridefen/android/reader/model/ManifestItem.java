/*
 * Describes one manifest entry and, through subItems, a tree of entries, since each sub item is
 * itself a ManifestItem that can hold its own. The sub item list starts empty, keeps insertion
 * order and duplicates, and getSubItems returns that same list object.
 */
package com.bridefen.android.reader.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An item of the OPF manifest: a page (id, href of its page file, media type, title...) with its
 * sub items (the page's child screens).
 */
public class ManifestItem {
	private String id;
	private String href;
	private String mediaType;
	private String title;
	private String thumbnail;
	private String type;
	/**
	 * False unless setFirstPage(true) is called.
	 */
	private boolean firstPage;
	private List subItems = new ArrayList();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHref() {
		return href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setFirstPage(boolean firstPage) {
		this.firstPage = firstPage;
	}

	public List getSubItems() {
		return subItems;
	}

	public void addSubItem(ManifestItem item) {
		subItems.add(item);
	}
}
