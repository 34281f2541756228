/*
 * Each draw works out a frame time from the uptime clock, draws that frame scaled to the view, and
 * asks for the next draw while animating. Pausing keeps frameTime, so resuming carries on from the
 * same frame.
 */
package com.bridefen.android.reader.common.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.view.View;

/**
 * Plays an animated GIF scaled to the view; setAnimating(false) holds the current frame.
 */
public class GifView extends View {

	private Movie movie;
	private boolean animating = true;
	private long startTime;
	private int frameTime;

	public GifView(Context context, Movie movie) {
		super(context);
		this.movie = movie;
		setLayerType(LAYER_TYPE_SOFTWARE, null);
	}

	public void setAnimating(boolean animating) {
		if (animating && !this.animating) {
			// Moves the start back by the held frame time so the next draw continues from it.
			// Example: paused at 400 ms and resumed at uptime 10000, the start becomes 9600.
			startTime = SystemClock.uptimeMillis() - frameTime;
		}
		this.animating = animating;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (startTime == 0) {
			startTime = now;
		}
		if (animating) {
			// A GIF that reports no duration is looped as if it lasted one second. Example: 2500
			// ms elapsed on a 1000 ms clip shows frame 500.
			int duration = movie.duration() > 0 ? movie.duration() : 1000;
			frameTime = (int) ((now - startTime) % duration);
		}
		movie.setTime(frameTime);
		canvas.save();
		// The two scale factors differ, so the GIF is stretched to fill the view, not letterboxed.
		canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
		movie.draw(canvas, 0, 0);
		canvas.restore();
		if (animating) {
			invalidate();
		}
	}
}
