/*
 * Holds a key, a tracker id and two long times. No code here derives one time from the other or
 * checks their order, and every field stays null or 0 until set.
 */
package com.bridefen.android.reader.model;

/**
 * A tracked span on a page (a played video or linked audio): its key or tracker id and its times.
 */
public class PageGroup {
	private String key;
	private String trackId;
	private long time;
	private long startTime;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getTrackId() {
		return trackId;
	}

	public void setTrackId(String trackId) {
		this.trackId = trackId;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
}
