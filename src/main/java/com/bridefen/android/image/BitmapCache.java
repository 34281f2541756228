/*
 * Holds one process-wide LruCache of bitmaps, measured in bytes rather than entries, built on the
 * first getInstance call from the device's memory class.
 */
package com.bridefen.android.image;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The images shown lately, in memory under their keys; the least used go first when they fill an
 * eighth of the memory the device gives the app.
 */
public class BitmapCache {

    private static BitmapCache instance;

    private final LruCache<String, Bitmap> cache;

    /**
     * Synchronized so two threads calling first at the same time cannot build two caches; every
     * later call ignores its context.
     */
    public static synchronized BitmapCache getInstance(Context context) {
        if (instance == null) {
            int memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
            // The memory class is in megabytes: for 64 the limit is 64*1024*1024/8 = 8,388,608
            // bytes.
            instance = new BitmapCache(memoryClass * 1024 * 1024 / 8);
        }
        return instance;
    }

    private BitmapCache(int maxBytes) {
        cache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Sizes must be in bytes to match the byte limit; a single bitmap larger than the
                // limit is evicted as soon as it is put.
                return value.getByteCount();
            }
        };
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
