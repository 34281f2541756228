/*
 * Removes every child and scrolls the layout back to its origin, so a refilled page starts at its
 * top-left.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;

import com.bridefen.android.reader.view.AbsoluteLayout;

/**
 * Helpers for page layouts.
 */
public class LayoutHelper {

	/** Empties a page layout before it is filled again. */
	public static void reset(Context context, AbsoluteLayout layout) {
		layout.removeAllViews();
		layout.scrollTo(0, 0);
	}
}
