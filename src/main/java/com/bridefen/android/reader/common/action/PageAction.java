/*
 * Scans a page's actions and acts only on music ones, keeping one looping background player in the
 * shared MediaManager slot. The static musicUrl records which url that player was started with.
 * Showing another page with the same music therefore leaves it playing, while a different url
 * stops and releases the old player and then loads the new one through MediaLoader.
 */
package com.bridefen.android.reader.common.action;

import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.mainfile.MediaPlayerView;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.model.LinkData;
import com.bridefen.android.reader.util.MediaLoader;
import com.bridefen.android.reader.util.MediaManager;
import com.bridefen.android.reader.view.AbsoluteLayout;

import java.util.List;

/**
 * Runs the actions of a page when it is shown (page index and screen given by the reader).
 * A "music" action starts its url as the background music, which plays on over the next pages
 * until another music action names another url.
 */
public class PageAction {
	private int pageIndex;
	private int scrollIndex;
	private static String musicUrl;

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public void setScrollIndex(int scrollIndex) {
		this.scrollIndex = scrollIndex;
	}

	public void execute(Reader reader, ReaderConfig config, List actions, AbsoluteLayout view) {
		for (Object o : actions) {
			LinkData action = (LinkData) o;
			// Example: while a player plays "a.mp3", an action for "a.mp3" is skipped and one for
			// "b.mp3" replaces it. With no player, even the same url starts again. When one page
			// has several music actions, each replaces the one before, so the last one plays.
			if (!"music".equals(action.getType()) || action.getUrl() == null
					|| (MediaManager.backgroundPlayer != null && action.getUrl().equals(musicUrl)))
				continue;
			if (MediaManager.backgroundPlayer != null) {
				MediaManager.backgroundPlayer.stop();
				MediaManager.backgroundPlayer.release();
			}
			MediaPlayerView player = new MediaPlayerView(reader);
			player.mediaPlayer.setLooping(true);
			MediaManager.backgroundPlayer = player;
			musicUrl = action.getUrl();
			new MediaLoader().load(reader, config, action.getUrl(), player, action.getType());
		}
	}
}
