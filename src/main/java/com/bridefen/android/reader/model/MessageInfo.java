/*
 * Holds a recipient and message text as plain strings, stored without any check or formatting.
 */
package com.bridefen.android.reader.model;

/**
 * A message button's content: recipient and text.
 */
public class MessageInfo {
	private String to;
	private String content;

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
