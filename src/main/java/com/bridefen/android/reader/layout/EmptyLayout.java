/*
 * Adds a plain View the size of the design page on top of whatever was added before, and routes
 * its touches to the reader's own touch listener.
 */
package com.bridefen.android.reader.layout;

import android.view.View;

import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.view.AbsoluteLayout;

/**
 * The blank click layer: a clear layer over the whole page that takes every touch, so the
 * elements under it do not react; the reader's gestures (turning pages, menu) still work.
 */
public class EmptyLayout {

	public void load(Reader reader, AbsoluteLayout layout, ReaderConfig config) {
		View view = new View(reader);
		view.setOnTouchListener(reader);
		layout.addView(view, LayoutElement.createLayoutParams(config, 0, 0, config.getDesignWidth(),
				config.getDesignHeight()));
	}
}
