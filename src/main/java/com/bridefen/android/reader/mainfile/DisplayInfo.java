/*
 * Holds 160 until MainFlags.init stores the device's densityDpi.
 */
package com.bridefen.android.reader.mainfile;

/**
 * The screen's density in dots per inch, set when the reader starts (MainFlags.init).
 */
public class DisplayInfo {
	public static int dpi = 160;
}
