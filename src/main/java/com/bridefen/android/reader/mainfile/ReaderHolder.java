/*
 * Base of the view manager singleton. getInstance always returns the ReaderViewManager instance,
 * whose code sets the reader and the offsets that the getters return.
 */
package com.bridefen.android.reader.mainfile;

import android.app.Activity;

/**
 * Holds the running reader and where its pages sit on the screen. The holder is the reader's
 * view manager (ReaderViewManager extends it).
 */
public class ReaderHolder {
	protected Reader reader;
	protected float offsetX;
	protected float offsetY;

	public static ReaderHolder getInstance() {
		return ReaderViewManager.getInstance();
	}

	public Activity getActivity() {
		return reader;
	}

	public float getOffsetX() {
		return offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}
}
