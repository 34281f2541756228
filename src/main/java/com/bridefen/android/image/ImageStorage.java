/*
 * Tells ImageLoader which file belongs to an image.
 */
package com.bridefen.android.image;

import android.content.Context;

import com.bridefen.android.util.AppConstants;

import java.io.File;

/**
 * Where ImageLoader keeps an image's file.
 */
public enum ImageStorage {
    /** Fetched from its URL once and kept on the SD card under the image's key. */
    SDcard,
    /** A shelf book's cover, kept by the download: the path names its file under AppConstants.coverDirectory. */
    Shelf;

    File file(Context context, String key, String path) {
        // SDcard ignores path and Shelf ignores key; the Shelf path is appended to the directory
        // string with no separator added.
        return this == SDcard ? new File(context.getExternalCacheDir(), "images/" + key)
                : new File(AppConstants.coverDirectory + path);
    }
}
