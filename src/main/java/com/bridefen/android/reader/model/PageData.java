/*
 * Holds everything known about one page: its identity and tree links from the book, and the
 * element lists filled by NavHandler. NavHandler's startDocument gives the ten element lists fresh
 * empty lists when the image list is still null, and startElement then appends each element in
 * document order. After a parse into a fresh PageData, none of these lists is null. Several
 * getters and setters are second names for a single field.
 */
package com.bridefen.android.reader.model;

import java.util.List;

/**
 * One page of a book. The OPF gives id (also read as page id and tag), file, media type, title (name),
 * parent and children (child screens); its page file gives the page size and element lists.
 */
public class PageData {
	private String id;
	private String file;
	private String mediaType;
	private String name;
	/**
	 * One int state, read and written under two pairs of names: getLoaded/setLoaded and
	 * getLoadState/setLoadState.
	 */
	private int loadState;
	/**
	 * Parent and children link child screens into a tree; childIndex is set on its own and is not
	 * derived from the children list.
	 */
	private PageData parent;
	private List children;
	private int childIndex;
	private String style;
	private String defaultChannelId;
	/**
	 * Null unless the page element had a width or a height attribute; when only one of the two was
	 * given, the other reads 0.
	 */
	private DmmLayout pageSize;
	/**
	 * Null until a background element is read; a later background element replaces an earlier one.
	 */
	private ImageData background;
	/**
	 * ImageData built from page-level image elements.
	 */
	private List imageDataList;
	/**
	 * Holds TextItem objects built from page-level text elements.
	 */
	private List imageItems;
	/**
	 * MediaData from page-level animation and media elements; video and sound elements go to their
	 * own lists.
	 */
	private List animations;
	private List galleries;
	/**
	 * Buttons and content sources hold ContentSource-typed objects filled by the same attribute
	 * reader.
	 */
	private List buttons;
	private List contentSources;
	private List videos;
	private List sounds;
	/**
	 * Masks hold MaskItem objects, which are ImageData; actions hold LinkData from action elements
	 * found anywhere in the page, inside a gallery item or not.
	 */
	private List masks;
	private List actions;

	public String getId() {
		return id;
	}

	/**
	 * getPageId and getTag return the same id as getId.
	 */
	public String getPageId() {
		return id;
	}

	public String getTag() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public String getMediaType() {
		return mediaType;
	}

	public void setMediaType(String mediaType) {
		this.mediaType = mediaType;
	}

	/**
	 * Writes the same field as setMediaType.
	 */
	public void setMimeType(String mediaType) {
		this.mediaType = mediaType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLoadState() {
		return loadState;
	}

	public int getLoaded() {
		return loadState;
	}

	public void setLoadState(int loadState) {
		this.loadState = loadState;
	}

	public void setLoaded(int loadState) {
		this.loadState = loadState;
	}

	public PageData getParent() {
		return parent;
	}

	public void setParent(PageData parent) {
		this.parent = parent;
	}

	public List getChildren() {
		return children;
	}

	public void setChildren(List children) {
		this.children = children;
	}

	public int getChildIndex() {
		return childIndex;
	}

	public void setChildIndex(int childIndex) {
		this.childIndex = childIndex;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	/** The news channel the paper's tags of this page mean when they name none. */
	public String getDefaultChannelId() {
		return defaultChannelId;
	}

	public void setDefaultChannelId(String defaultChannelId) {
		this.defaultChannelId = defaultChannelId;
	}

	public DmmLayout getPageSize() {
		return pageSize;
	}

	public void setPageSize(DmmLayout pageSize) {
		this.pageSize = pageSize;
	}

	public ImageData getBackground() {
		return background;
	}

	public void setBackground(ImageData background) {
		this.background = background;
	}

	public List getImageDataList() {
		return imageDataList;
	}

	public void setImageDataList(List imageDataList) {
		this.imageDataList = imageDataList;
	}

	public List getImageItems() {
		return imageItems;
	}

	public void setImageItems(List imageItems) {
		this.imageItems = imageItems;
	}

	public List getAnimations() {
		return animations;
	}

	public void setAnimations(List animations) {
		this.animations = animations;
	}

	public List getGalleries() {
		return galleries;
	}

	public void setGalleries(List galleries) {
		this.galleries = galleries;
	}

	public List getButtons() {
		return buttons;
	}

	public void setButtons(List buttons) {
		this.buttons = buttons;
	}

	public List getContentSources() {
		return contentSources;
	}

	public void setContentSources(List contentSources) {
		this.contentSources = contentSources;
	}

	public List getVideos() {
		return videos;
	}

	public void setVideos(List videos) {
		this.videos = videos;
	}

	public List getSounds() {
		return sounds;
	}

	public void setSounds(List sounds) {
		this.sounds = sounds;
	}

	public List getMasks() {
		return masks;
	}

	public void setMasks(List masks) {
		this.masks = masks;
	}

	public List getActions() {
		return actions;
	}

	public void setActions(List actions) {
		this.actions = actions;
	}
}
