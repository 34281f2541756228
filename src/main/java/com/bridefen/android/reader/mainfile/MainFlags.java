/*
 * Static switches shared by the whole process. Because statics outlive a Reader, init resets every
 * value on each start. It also reads the device class and the density from the reader's resources.
 * applyReaderOption can then change only the boolean switches. sourceType, pageCacheOption,
 * defaultFontSize, localBookPath and isPad stay as init left them.
 */
package com.bridefen.android.reader.mainfile;

import android.content.res.Configuration;

import com.bridefen.android.reader.file.FileConfig;

/**
 * The reader's switches and device facts. init sets them for each start; a read test can
 * override switches with an option string "name=true,name=false".
 */
public class MainFlags {
	/** 0: the book is in the assets, 1: in the file system. */
	public static int sourceType;
	public static boolean adEngineEnabled;
	public static boolean pageCacheEnabled;
	/** Number of pages the page cache keeps. */
	public static int pageCacheOption;
	public static boolean menuEnabled;
	public static boolean postInitEnabled;
	public static boolean blankLayerEnabled;
	public static boolean flingEnabled;
	public static boolean offsetEnabled;
	public static boolean isPad;
	/** Text size in points of paper text without its own size. */
	public static float defaultFontSize;
	/** The folder of the single book read from the file system. */
	public static String localBookPath;

	/**
	 * Must run before applyReaderOption, or init would overwrite the options it applied.
	 */
	public static void init(Reader reader) {
		sourceType = 0;
		adEngineEnabled = true;
		pageCacheEnabled = true;
		pageCacheOption = 5;
		menuEnabled = true;
		postInitEnabled = true;
		blankLayerEnabled = false;
		flingEnabled = true;
		offsetEnabled = true;
		defaultFontSize = 12;
		localBookPath = FileConfig.contentRoot + "singlebook/";
		Configuration config = reader.getResources().getConfiguration();
		// A smallest width of 600 dp or more counts as a pad.
		isPad = config.smallestScreenWidthDp >= 600;
		DisplayInfo.dpi = reader.getResources().getDisplayMetrics().densityDpi;
	}

	public static void applyReaderOption(String option) {
		if (option == null)
			return;
		// Pairs are split on commas and then on "=". A pair without exactly one "=" is skipped,
		// and so is an unknown name.
		for (String pair : option.split(",")) {
			String[] nameValue = pair.trim().split("=");
			if (nameValue.length != 2)
				continue;
			// Boolean.parseBoolean gives true only for "true" in any case. So "menuEnabled=TRUE,
			// flingEnabled=no" sets menu on and fling off.
			boolean value = Boolean.parseBoolean(nameValue[1].trim());
			String name = nameValue[0].trim();
			if (name.equals("adEngineEnabled"))
				adEngineEnabled = value;
			else if (name.equals("pageCacheEnabled"))
				pageCacheEnabled = value;
			else if (name.equals("menuEnabled"))
				menuEnabled = value;
			else if (name.equals("postInitEnabled"))
				postInitEnabled = value;
			else if (name.equals("blankLayerEnabled"))
				blankLayerEnabled = value;
			else if (name.equals("flingEnabled"))
				flingEnabled = value;
			else if (name.equals("offsetEnabled"))
				offsetEnabled = value;
		}
	}
}
