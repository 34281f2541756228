/*
 * Holds one id; the page reader creates this record only when a statistics or tracker attribute
 * exists.
 */
package com.bridefen.android.reader.model;

/**
 * Statistics record of a page element (attribute statistics, or tracker of a media element): the
 * reading records file time under its id.
 */
public class Statistics {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
