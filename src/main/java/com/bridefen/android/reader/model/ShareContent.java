/*
 * Holds share settings as they were set: getType reads shareType, getContent reads text, and
 * getImage and getImageName return the same image name, while target has only a setter.
 */
package com.bridefen.android.reader.model;

/**
 * What a share button shares (from its content JSON): target, kind, text and image.
 */
public class ShareContent {
	private int target;
	private int shareType;
	private String text;
	private String image;

	public void setTarget(int target) {
		this.target = target;
	}

	public int getType() {
		return shareType;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	public String getContent() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getImage() {
		return image;
	}

	public String getImageName() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}
}
