/*
 * Holds a width and a height in design units, plus orientation, dpi and version; the page reader
 * sets only width and height, each 0 when its attribute is missing.
 */
package com.bridefen.android.reader.model;

/**
 * A design size: of the book (OPF dmm/layout) or of one page (page width/height).
 */
public class DmmLayout {
	private int width;
	private int height;
	private String orientation;
	private int dpi;
	private String version;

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

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}

	public void setDpi(int dpi) {
		this.dpi = dpi;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
