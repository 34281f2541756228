/*
 * Holds one text element's box, text, look and links. NavHandler fills it from attributes with
 * defaults (empty text and name, color 0x000000, both alphas 255). It may then replace the text
 * with the element's trimmed content. getName, getTag and getTagName all read one field.
 */
package com.bridefen.android.reader.model;

import com.bridefen.android.vcpaper.model.PaperTag;

/**
 * A text item of the page: box, text and its look; name (also read as tag and tag name) holds a
 * layer name or tag markup.
 */
public class TextItem {
	private int x;
	private int y;
	private int width;
	private int height;
	private String type;
	private String text;
	private String name;
	/**
	 * 0.0 when the element had no fontSize attribute; a value that is not a number throws
	 * NumberFormatException while the page is read.
	 */
	private float fontSize;
	private String textColor;
	/**
	 * 255 when the attribute is missing, but 0 when it is present and blank, because only absence
	 * picks the default; a value such as 127.8 becomes 127.
	 */
	private int textAlpha;
	private String backgroundColor;
	private int backgroundAlpha;
	private String style;
	private String link;
	/**
	 * Source and paperTag have setters only here; copyFrom passes them on to another item.
	 */
	private String source;
	private Statistics statistics;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getName() {
		return name;
	}

	public String getTag() {
		return name;
	}

	public String getTagName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getFontSize() {
		return fontSize;
	}

	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
	}

	public String getTextColor() {
		return textColor;
	}

	public void setTextColor(String textColor) {
		this.textColor = textColor;
	}

	public int getTextAlpha() {
		return textAlpha;
	}

	public void setTextAlpha(int textAlpha) {
		this.textAlpha = textAlpha;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public int getBackgroundAlpha() {
		return backgroundAlpha;
	}

	public void setBackgroundAlpha(int backgroundAlpha) {
		this.backgroundAlpha = backgroundAlpha;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public Statistics getStatistics() {
		return statistics;
	}

	public void setStatistics(Statistics statistics) {
		this.statistics = statistics;
	}

	public void setPaperTag(PaperTag paperTag) {
		this.paperTag = paperTag;
	}

	/**
	 * Copies every field, with statistics and paperTag copied by reference, so the copy and other
	 * share those objects and a later change made through one shows in the other.
	 */
	public void copyFrom(TextItem other) {
		x = other.x;
		y = other.y;
		width = other.width;
		height = other.height;
		type = other.type;
		text = other.text;
		name = other.name;
		fontSize = other.fontSize;
		textColor = other.textColor;
		textAlpha = other.textAlpha;
		backgroundColor = other.backgroundColor;
		backgroundAlpha = other.backgroundAlpha;
		style = other.style;
		link = other.link;
		source = other.source;
		statistics = other.statistics;
		paperTag = other.paperTag;
	}
}
