/*
 * Plays a page's video by handing a data source to the MediaPlayer that the VideoView base class
 * manages. setSource passes the URI to open, and the base class then calls setDataSource back for
 * that player. Call setFromAssets before setSource, because the flag is read only when the data
 * source is set.
 */
package com.bridefen.android.reader.view;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import com.bridefen.android.reader.common.video.VideoView;
import com.bridefen.android.reader.model.Statistics;

import java.io.IOException;

/**
 * The page's video player: plays a file path, an http stream or, when set from assets, a file of
 * the app's assets.
 */
public class VideoPlayerView extends VideoView {

	private Statistics tracker;
	private String endAction;
	private boolean streaming;
	private boolean fromAssets;

	public VideoPlayerView(Context context) {
		super(context);
	}

	public void setTracker(Statistics tracker) {
		this.tracker = tracker;
	}

	public void setEndAction(String endAction) {
		this.endAction = endAction;
	}

	public void setStreaming(boolean streaming) {
		this.streaming = streaming;
	}

	public void setFromAssets(boolean fromAssets) {
		this.fromAssets = fromAssets;
	}

	public void setSource(Uri uri) {
		open(uri);
	}

	@Override
	protected void setDataSource(MediaPlayer player, Uri uri) throws IOException {
		// With the flag set, the URI's string is taken as a path inside the app's assets, for
		// example "video/intro.mp4". openFd only works for asset files stored uncompressed.
		if (fromAssets) {
			AssetFileDescriptor fd = getContext().getAssets().openFd(uri.toString());
			player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			// MediaPlayer keeps its own reference to the file, so the descriptor can be closed as
			// soon as setDataSource returns.
			fd.close();
		} else {
			super.setDataSource(player, uri);
		}
	}
}
