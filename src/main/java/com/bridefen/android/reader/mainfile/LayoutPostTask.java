/*
 * Sets the view manager's offsets once the current layout has a screen position.
 */
package com.bridefen.android.reader.mainfile;

/**
 * Runs once the reader's views are laid out: the page offsets become screen positions
 * (where the page layout sits on the screen plus the page's offset in it).
 */
public class LayoutPostTask implements Runnable {

	public LayoutPostTask(Reader reader) {
	}

	@Override
	public void run() {
		ReaderViewManager manager = ReaderViewManager.getInstance();
		if (Reader.currentLayout == null || manager.getReaderConfig() == null)
			return;
		int[] location = new int[2];
		Reader.currentLayout.getLocationOnScreen(location);
		// For example, a layout at screen (0, 75) with config offsets (0, 240) gives the manager
		// offsets 0 and 315.
		manager.offsetX = location[0] + manager.getReaderConfig().getOffsetX();
		manager.offsetY = location[1] + manager.getReaderConfig().getOffsetY();
	}
}
