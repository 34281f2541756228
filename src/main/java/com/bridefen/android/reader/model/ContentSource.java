/*
 * Plain holder of one button's attributes, with a getter and a setter for each and no checks or
 * defaults. ButtonItem reuses it unchanged. The ints default to 0, and the strings stay null until
 * they are set.
 */
package com.bridefen.android.reader.model;

/**
 * A button of the page: box, image, action name (ButtonActionCodes makes it the action code), link
 * target and content (JSON of a share or message).
 */
public class ContentSource {
	private int x;
	private int y;
	private int width;
	private int height;
	private String image;
	/**
	 * The action is kept as a name. The action codes that the listeners follow, such as 3 for the
	 * menu, 6 for the note and 7 for a share, come from ButtonActionCodes.
	 */
	private String action;
	private String link;
	/**
	 * For a share, this is JSON with "to", "sharetype", "text" and "image"; otherwise it may be
	 * null.
	 */
	private String content;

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

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
