/*
 * Read-only holder of an ad's id; the class has no setter.
 */
package com.bridefen.android.reader.model;

/**
 * The ad shown on a page; its id goes with the ad event.
 */
public class AdRecord {
	private String adId;

	public String getAdId() {
		return adId;
	}
}
