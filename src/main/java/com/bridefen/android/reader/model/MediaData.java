/*
 * Holds one media element of a page: its box, ordered name/value params, an optional tracker
 * record, an end action and a key. NavHandler creates it when the element starts, with an empty
 * params list, then appends each nested param element in document order until the element ends.
 */
package com.bridefen.android.reader.model;

import java.util.List;

/**
 * A media element (animation, video, sound or linked audio): box, parameters (FileName, PlayCount,
 * AutoStart, ...), tracker, end action and key.
 */
public class MediaData {
	private int x;
	private int y;
	private int width;
	private int height;
	/**
	 * Null until set; several entries may share one name, since nothing here merges them.
	 */
	private List params;
	private Statistics tracker;
	private String endAction;
	private String key;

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

	public List getParams() {
		return params;
	}

	public void setParams(List params) {
		this.params = params;
	}

	public Statistics getTracker() {
		return tracker;
	}

	public void setTracker(Statistics tracker) {
		this.tracker = tracker;
	}

	public String getEndAction() {
		return endAction;
	}

	public void setEndAction(String endAction) {
		this.endAction = endAction;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
