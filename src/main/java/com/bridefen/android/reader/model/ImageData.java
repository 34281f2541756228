/*
 * Describes one placed image: its box, one file name, an optional statistics record and an
 * optional PaperTag. All three src getters and both src setters share one field, and setImageInfo
 * writes the same field as setPaperTag, so whichever setter is called last wins.
 */
package com.bridefen.android.reader.model;

import com.bridefen.android.vcpaper.model.PaperTag;

/**
 * An image placed at a box of the page (page element image, item image, background). One file name under
 * the names src, url, source and imagePath.
 */
public class ImageData {
	private int x;
	private int y;
	/**
	 * Width and height are 0 when their attributes are missing or blank.
	 */
	private int width;
	private int height;
	private String src;
	/**
	 * Null when the element had no statistics attribute; otherwise a record whose id is that
	 * attribute's value.
	 */
	private Statistics statistics;
	private String style;
	private String link;
	private PaperTag paperTag;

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

	public String getSrc() {
		return src;
	}

	public String getUrl() {
		return src;
	}

	public String getImagePath() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public void setSource(String src) {
		this.src = src;
	}

	public Statistics getStatistics() {
		return statistics;
	}

	public void setStatistics(Statistics statistics) {
		this.statistics = statistics;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public PaperTag getPaperTag() {
		return paperTag;
	}

	public void setPaperTag(PaperTag paperTag) {
		this.paperTag = paperTag;
	}

	public void setImageInfo(PaperTag paperTag) {
		this.paperTag = paperTag;
	}
}
