/*
 * Wraps a MediaPlayer that starts itself once it is prepared, unless a pause came first. The
 * prepared and paused flags make stop, pause and resume safe to call at any point in the player's
 * life.
 */
package com.bridefen.android.reader.mainfile;

import android.content.Context;
import android.media.MediaPlayer;

import com.bridefen.android.reader.model.MediaData;
import com.bridefen.android.reader.model.MediaParam;

/**
 * The player of a linked or page sound: one MediaPlayer and the media it plays. MediaLoader gives
 * it its source; it starts once prepared. A "PlayCount" of the media other than 1 makes it loop.
 */
public class MediaPlayerView implements MediaPlayer.OnPreparedListener {

	public MediaPlayer mediaPlayer;
	private MediaData media;
	/**
	 * Set when onPrepared runs; cleared by stop and release.
	 */
	private boolean prepared;
	/**
	 * Set by pause; cleared by resume. It holds back the automatic start in onPrepared.
	 */
	private boolean paused;

	public MediaPlayerView(Context context) {
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(this);
	}

	public void setMedia(MediaData media) {
		this.media = media;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		if (media != null && media.getParams() != null) {
			for (MediaParam param : (java.util.List<MediaParam>) media.getParams()) {
				// Any value other than exactly "1", such as "2" or "0", makes the sound loop.
				if (param.getName().equalsIgnoreCase("PlayCount") && !"1".equals(param.getValue())) {
					mp.setLooping(true);
				}
			}
		}
		// A pause that came while the player was preparing means the sound does not start here;
		// resume starts it later.
		if (!paused) {
			mp.start();
		}
	}

	public void stop() {
		if (prepared) {
			mediaPlayer.stop();
			prepared = false;
		}
	}

	/**
	 * Pauses a playing sound, or keeps one still preparing from starting; resume() starts it.
	 */
	public void pause() {
		// A player that is prepared but not playing is left alone, and paused stays false.
		if (prepared && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
			paused = true;
		} else if (!prepared) {
			paused = true;
		}
	}

	public void resume() {
		if (paused) {
			paused = false;
			if (prepared) {
				mediaPlayer.start();
			}
		}
	}

	public void release() {
		mediaPlayer.release();
		prepared = false;
	}
}
