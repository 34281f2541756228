/*
 * Wraps AssetManager.open. An IOException is printed and turned into null, and the caller owns and
 * must close the stream it gets back.
 */
package com.bridefen.android.reader.mainfile;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a file of a book shipped in the assets; path is relative to the assets root.
 */
public class FileManager {

	/** Returns null when the asset cannot be opened. */
	public InputStream open(String path, Context context) {
		try {
			return context.getAssets().open(path);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
