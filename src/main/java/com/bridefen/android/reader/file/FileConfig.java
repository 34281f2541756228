/*
 * Builds every folder path from one base under external storage, computed once when the class
 * loads. All fields except outputRoot and the base are mutable statics, so readers see whatever
 * was assigned last. Nothing here creates the folders.
 */
package com.bridefen.android.reader.file;

import android.os.Environment;

/**
 * The reader's folders on the device, each ending in "/": the books (contentRoot), the reading
 * records of the open book (outputPath), and working folders for temporary files, header
 * sources, extracted media, cached images, photos and screenshots.
 */
public class FileConfig {
	private static final String base = Environment.getExternalStorageDirectory().getPath()
			+ "/bridefen/reader/";

	public static String contentRoot = base + "content/";
	/** outputPath is outputRoot plus the open book's name, if it has one. */
	public static final String outputRoot = base + "output/";
	public static String outputPath = outputRoot;
	public static String tempDir = base + "temp/";
	public static String sourceDir = base + "source/";
	public static String cachePath = base + "cache/";
	public static String imagePath = base + "images/";
	public static String photoDir = base + "photos/";
	public static String shotsDir = base + "shots/";

	/** Books are read from root: contentRoot becomes root, ending in "/". */
	public static void setRoot(String root) {
		// Example: "books" becomes "books/", while "books/" is kept as it is. A null root throws.
		contentRoot = root.endsWith("/") ? root : root + "/";
	}
}
