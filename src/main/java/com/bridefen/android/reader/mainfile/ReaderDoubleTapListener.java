/*
 * Toggles the menu through the reader's gesture helper and ignores every other tap callback.
 */
package com.bridefen.android.reader.mainfile;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A double tap on a page shows the reader's menu panel, or hides it when it shows.
 */
public class ReaderDoubleTapListener implements GestureDetector.OnDoubleTapListener {
	private final Reader reader;

	public ReaderDoubleTapListener(Reader reader) {
		this.reader = reader;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Before the gesture helper exists, the tap is not consumed and nothing toggles.
		if (reader.gestureHelper == null)
			return false;
		reader.gestureHelper.toggleMenu();
		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		return false;
	}
}
