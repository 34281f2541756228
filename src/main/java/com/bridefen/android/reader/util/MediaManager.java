package com.bridefen.android.reader.util;

import com.bridefen.android.reader.common.gif.GifView;
import com.bridefen.android.reader.mainfile.MediaPlayerView;
import com.bridefen.android.reader.view.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registry of the media of the shown page (sound players, videos, GIFs) and of the background
 * player, so they are stopped, paused, resumed and released together.
 */
public class MediaManager {

	private static MediaManager instance;

	/** The book's background music; null while there is none. */
	public static MediaPlayerView backgroundPlayer;

	/** The sound players of the page. */
	public static List players = new ArrayList();

	private final List videos = new ArrayList();
	private final List gifs = new ArrayList();
	private final List pausedVideos = new ArrayList();
	private MediaPlayerView activeMediaPlayer;
	private VideoPlayerView activeVideoPlayer;
	private String position;

	public static synchronized MediaManager getInstance() {
		if (instance == null) {
			instance = new MediaManager();
		}
		return instance;
	}

	/**
	 * Releases everything, the background player too, and drops the registry.
	 */
	public static synchronized void destroy() {
		if (instance != null) {
			instance.releaseAll();
			instance = null;
		}
		if (backgroundPlayer != null) {
			backgroundPlayer.release();
			backgroundPlayer = null;
		}
	}

	public void register(MediaPlayerView player) {
		players.add(player);
	}

	public void registerVideo(VideoPlayerView video) {
		if (!videos.contains(video)) {
			videos.add(video);
		}
	}

	public void registerGif(GifView gif) {
		gifs.add(gif);
	}

	public void releaseVideo(VideoPlayerView video) {
		video.release();
		videos.remove(video);
	}

	/**
	 * Called when a page or screen is shown: the media of another position stop.
	 */
	public void markPosition(int page, int screen) {
		String now = page + "/" + screen;
		if (position != null && !position.equals(now)) {
			stopAll();
		}
		position = now;
	}

	public void setActiveMediaPlayer(MediaPlayerView player) {
		activeMediaPlayer = player;
	}

	public void setActiveVideoPlayer(VideoPlayerView video) {
		activeVideoPlayer = video;
	}

	/**
	 * Pauses the active sound and video (a video that ends with the "pause" action stays on its
	 * last frame).
	 */
	public void pauseActive() {
		if (activeMediaPlayer != null) {
			activeMediaPlayer.pause();
		}
		if (activeVideoPlayer != null) {
			activeVideoPlayer.pause();
		}
	}

	/** Pauses the given sound player, if any. */
	public void setPausedMediaPlayer(MediaPlayerView player) {
		if (player != null) {
			player.pause();
		}
	}

	/** Resumes the given sound player, if any. */
	public void setResumedMediaPlayer(MediaPlayerView player) {
		if (player != null) {
			player.resume();
		}
	}

	/** Pauses the given video, if any. */
	public void setPausedVideoPlayer(VideoPlayerView video) {
		if (video != null) {
			video.pause();
		}
	}

	/** Starts the given video again, if any. */
	public void setResumedVideoPlayer(VideoPlayerView video) {
		if (video != null) {
			video.start();
		}
	}

	public void stopAll() {
		stopAudio();
		stopVideo();
	}

	public void stopAudio() {
		for (MediaPlayerView player : (List<MediaPlayerView>) players) {
			player.stop();
		}
	}

	public void stopVideo() {
		for (VideoPlayerView video : (List<VideoPlayerView>) videos) {
			video.pause();
			video.seekTo(0);
		}
	}

	/**
	 * Pauses the sounds and stops the GIFs (the activity goes to the background).
	 */
	public void pauseAll() {
		for (MediaPlayerView player : (List<MediaPlayerView>) players) {
			player.pause();
		}
		for (GifView gif : (List<GifView>) gifs) {
			gif.setAnimating(false);
		}
	}

	public void resumeAll() {
		for (MediaPlayerView player : (List<MediaPlayerView>) players) {
			player.resume();
		}
		for (GifView gif : (List<GifView>) gifs) {
			gif.setAnimating(true);
		}
	}

	/**
	 * Pauses the playing videos; resumeVideos starts those again.
	 */
	public void pauseVideos() {
		for (VideoPlayerView video : (List<VideoPlayerView>) videos) {
			if (video.isPlaying()) {
				video.pause();
				pausedVideos.add(video);
			}
		}
	}

	public void resumeVideos() {
		for (VideoPlayerView video : (List<VideoPlayerView>) pausedVideos) {
			video.start();
		}
		pausedVideos.clear();
	}

	/**
	 * Releases the page's players and videos; the lists are emptied by clearAudio/clearVideo.
	 */
	public void releaseAll() {
		for (MediaPlayerView player : (List<MediaPlayerView>) players) {
			player.release();
		}
		for (VideoPlayerView video : (List<VideoPlayerView>) videos) {
			video.release();
		}
		for (GifView gif : (List<GifView>) gifs) {
			gif.setAnimating(false);
		}
	}

	public void clearAudio() {
		players.clear();
	}

	/** Forgets the page's videos and GIFs. */
	public void clearVideo() {
		videos.clear();
		pausedVideos.clear();
		gifs.clear();
	}
}
