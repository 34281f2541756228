/*
 * Clears the page layout, then fills the whole design page with one centred text view in grey on
 * white.
 */
package com.bridefen.android.reader.layout;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.view.AbsoluteLayout;

/**
 * The blank page after the last page of a book: white, with the book's name.
 */
public class BlankLayout {

	public void load(Reader reader, AbsoluteLayout layout, ReaderConfig config, String bookName) {
		LayoutHelper.reset(reader, layout);
		TextView view = new TextView(reader);
		view.setBackgroundColor(Color.WHITE);
		view.setTextColor(Color.GRAY);
		view.setGravity(Gravity.CENTER);
		// A null bookName falls back to the config's book title.
		view.setText(bookName != null ? bookName : config.getBookTitle());
		layout.addView(view, LayoutElement.createLayoutParams(config, 0, 0, config.getDesignWidth(),
				config.getDesignHeight()));
	}
}
