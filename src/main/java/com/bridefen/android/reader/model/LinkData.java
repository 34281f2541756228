/*
 * Holds a link or action element's type and url, plus a MediaData carrying only the key when a key
 * attribute was present; otherwise media stays null.
 */
package com.bridefen.android.reader.model;

/**
 * A link of a gallery item: type, url and the media it plays.
 */
public class LinkData {
	private String type;
	private String url;
	private MediaData media;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public MediaData getMedia() {
		return media;
	}

	public void setMedia(MediaData media) {
		this.media = media;
	}
}
