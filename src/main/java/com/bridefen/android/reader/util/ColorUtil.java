package com.bridefen.android.reader.util;

import android.graphics.Color;

/**
 * Colours of the page format: "0xRRGGBB" (or "#RRGGBB") with an alpha of 0-255.
 */
public class ColorUtil {

	/** Black for a missing colour. */
	public static int parseColor(String color, int alpha) {
		if (color == null || color.length() == 0)
			return Color.argb(alpha, 0, 0, 0);
		String hex = color.startsWith("#") ? color.substring(1)
				: color.toLowerCase().startsWith("0x") ? color.substring(2) : color;
		int rgb = Integer.parseInt(hex, 16);
		return Color.argb(alpha, Color.red(rgb), Color.green(rgb), Color.blue(rgb));
	}
}
