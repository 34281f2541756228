/*
 * Passes the video item to VideoLayoutItem and adds nothing of its own.
 */
package com.bridefen.android.reader.layout;

import com.bridefen.android.reader.model.VideoItem;

/**
 * A video of the page: played like an animation (same parameters).
 */
public class VideoLayout extends VideoLayoutItem {

	public VideoLayout(VideoItem item) {
		super(item);
	}
}
