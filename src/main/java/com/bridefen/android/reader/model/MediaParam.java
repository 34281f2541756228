/*
 * Holds one param element's name and value as raw strings, each null when its attribute is
 * missing.
 */
package com.bridefen.android.reader.model;

/**
 * One name/value parameter of a media element.
 */
public class MediaParam {
	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
