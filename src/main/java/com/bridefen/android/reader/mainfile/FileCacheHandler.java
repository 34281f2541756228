/*
 * Decodes an image file and adds it to the shared ImageCacheManager list as a CachedImage under
 * the given key. The result is null both when path is not a regular file and when decoding fails.
 */
package com.bridefen.android.reader.mainfile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bridefen.android.reader.common.CachedImage;
import com.bridefen.android.reader.common.ImageCacheManager;

import java.io.File;

/**
 * Loads an image that was cached as a file (under FileConfig.imagePath) and files it in the
 * image cache under the page key.
 */
public class FileCacheHandler {

	/** Returns null when no file is cached at path. */
	public Bitmap loadBitmap(String path, String key) {
		if (!new File(path).isFile())
			return null;
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		// Only an image that decoded is put in the cache.
		if (bitmap != null)
			ImageCacheManager.getInstance().getItems().add(new CachedImage(path, key, bitmap));
		return bitmap;
	}
}
