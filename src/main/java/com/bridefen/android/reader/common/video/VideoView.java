/*
 * Pairs a SurfaceView with a MediaPlayer so that a MediaController can drive it. open builds and
 * prepares a player, and the prepared flag guards every call that needs a prepared player.
 * playWhenPrepared carries a start request made too early over into onPrepared. The surface
 * callbacks attach and detach the display as the surface comes and goes, so open may run before or
 * after the surface exists.
 */
package com.bridefen.android.reader.common.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;

import java.io.IOException;

/**
 * A video surface with its own MediaPlayer. start() before the source is prepared plays as soon as
 * it is; release() frees the player, after which the view plays nothing.
 */
public class VideoView extends SurfaceView implements MediaController.MediaPlayerControl,
		SurfaceHolder.Callback, MediaPlayer.OnPreparedListener {

	protected MediaPlayer mediaPlayer;
	private boolean prepared;
	private boolean playWhenPrepared;
	private MediaController controller;
	private MediaPlayer.OnCompletionListener completionListener;
	private MediaPlayer.OnErrorListener errorListener;

	public VideoView(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	/**
	 * Opens the source into a new player and prepares it in the background.
	 */
	protected void open(Uri uri) {
		// Any earlier player is freed first. This also clears both flags, so a start meant for the
		// old source does not carry over to the new one.
		release();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(this);
		// Listeners are read at open time; setting them later reaches only the next player that is
		// opened.
		mediaPlayer.setOnCompletionListener(completionListener);
		mediaPlayer.setOnErrorListener(errorListener);
		// The display is attached now only if the surface already exists; otherwise surfaceCreated
		// attaches it.
		if (getHolder().getSurface() != null && getHolder().getSurface().isValid()) {
			mediaPlayer.setDisplay(getHolder());
		}
		try {
			setDataSource(mediaPlayer, uri);
			mediaPlayer.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException from the data source is reported through the error listener as
			// MEDIA_ERROR_UNKNOWN with the extra MEDIA_ERROR_IO.
			if (errorListener != null) {
				errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
			}
		}
	}

	/**
	 * Subclasses can override this to feed the player a different way.
	 */
	protected void setDataSource(MediaPlayer player, Uri uri) throws IOException {
		player.setDataSource(getContext(), uri);
	}

	public void setCompletionListener(MediaPlayer.OnCompletionListener listener) {
		completionListener = listener;
	}

	public void setErrorListener(MediaPlayer.OnErrorListener listener) {
		errorListener = listener;
	}

	public void setController(MediaController controller) {
		this.controller = controller;
		// The controller's calls come back into this view's MediaPlayerControl methods.
		controller.setMediaPlayer(this);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		prepared = true;
		// Plays only if start was called and was not cancelled by pause or release in the
		// meantime.
		if (playWhenPrepared) {
			mp.start();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP && controller != null) {
			controller.show();
		}
		// Touches are consumed only when a controller is set, and each finger lift shows it.
		return controller != null;
	}

	@Override
	public void start() {
		playWhenPrepared = true;
		if (prepared) {
			mediaPlayer.start();
		}
	}

	@Override
	public void pause() {
		// Clearing the request also cancels a pending start that would otherwise play once the
		// player is prepared.
		playWhenPrepared = false;
		if (prepared && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	/**
	 * Frees the player; the view keeps its place but plays nothing until a new source is opened.
	 */
	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		prepared = false;
		playWhenPrepared = false;
	}

	@Override
	public boolean isPlaying() {
		return prepared && mediaPlayer.isPlaying();
	}

	@Override
	public int getDuration() {
		// Returns -1 until the player is prepared, meaning the length is not yet known.
		return prepared ? mediaPlayer.getDuration() : -1;
	}

	@Override
	public int getCurrentPosition() {
		return prepared ? mediaPlayer.getCurrentPosition() : 0;
	}

	@Override
	public void seekTo(int pos) {
		if (prepared) {
			mediaPlayer.seekTo(pos);
		}
	}

	@Override
	public int getBufferPercentage() {
		// Reports full buffering once prepared and none before; the player's buffering progress is
		// not tracked.
		return prepared ? 100 : 0;
	}

	@Override
	public boolean canPause() {
		return true;
	}

	@Override
	public boolean canSeekBackward() {
		return true;
	}

	@Override
	public boolean canSeekForward() {
		return true;
	}

	@Override
	public int getAudioSessionId() {
		// Returns 0 when there is no player, for example after release.
		return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (mediaPlayer != null) {
			mediaPlayer.setDisplay(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mediaPlayer != null) {
			// Detaches before the surface goes; surfaceCreated reattaches the display when a new
			// surface appears.
			mediaPlayer.setDisplay(null);
		}
	}
}
