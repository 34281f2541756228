/*
 * Carries one gallery element of a page: its kind, box, play settings and items. NavHandler
 * creates it when a gallery element starts, fills every field from the element's attributes and
 * adds it to the page's gallery list. Each item element nested inside is then appended through
 * addItem as the document is read, so the items keep document order.
 */
package com.bridefen.android.reader.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A gallery of the page: type ("slip" for a pager), mode ("multiple", "sticky"), box, items (also
 * read as content: null while it has none), auto-play and its interval, statistics and attributes.
 */
public class GalleryData {
	private String type;
	private String mode;
	private int x;
	private int y;
	private int width;
	private int height;
	/**
	 * Null until the first addItem call, so a gallery with no item elements returns null, not an
	 * empty list, from both getItems and getContent.
	 */
	private List items;
	private boolean autoPlay;
	/**
	 * Read through a whole-number attribute reader, so a value such as 2500.9 arrives as 2500; 0
	 * when the attribute is missing or blank.
	 */
	private long autoPlayInterval;
	private Statistics statistics;
	private String name;
	private String key;
	private String path;
	private String background;
	private String animation;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public List getItems() {
		return items;
	}

	public List getContent() {
		return items;
	}

	public boolean isAutoPlay() {
		return autoPlay;
	}

	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}

	public long getAutoPlayInterval() {
		return autoPlayInterval;
	}

	/**
	 * Same field as getAutoPlayInterval under a second name.
	 */
	public long getAutoPlayDelay() {
		return autoPlayInterval;
	}

	public void setAutoPlayInterval(long autoPlayInterval) {
		this.autoPlayInterval = autoPlayInterval;
	}

	public Statistics getStatistics() {
		return statistics;
	}

	public void setStatistics(Statistics statistics) {
		this.statistics = statistics;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getBackground() {
		return background;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public String getAnimation() {
		return animation;
	}

	public void setAnimation(String animation) {
		this.animation = animation;
	}

	public void addItem(ItemData item) {
		if (items == null)
			items = new ArrayList();
		items.add(item);
	}
}
