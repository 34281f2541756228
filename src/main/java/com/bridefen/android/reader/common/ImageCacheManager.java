/*
 * Keeps one shared list of CachedImage items and a count of loads in progress. Callers pair
 * startLoading with endLoading, and isBusy is true while the count is above zero. Lookups and
 * removals lock on the manager. preload reads the reader's activity and config first, then asks
 * the util ImageLoader to load an image that has no item yet.
 */
package com.bridefen.android.reader.common;

import com.bridefen.android.reader.mainfile.ReaderViewManager;
import com.bridefen.android.reader.util.ImageLoader;

import java.util.Iterator;
import java.util.Vector;

/**
 * The reader's image cache: one item per loaded image, newest last. It is busy while images
 * load; when the page changes, images of other pages are dropped except backgrounds (flag 1)
 * and the current background.
 */
public class ImageCacheManager {
	private static ImageCacheManager instance;

	private Vector items = new Vector();
	private int loading;
	private String backgroundPath;

	public static synchronized ImageCacheManager getInstance() {
		if (instance == null)
			instance = new ImageCacheManager();
		return instance;
	}

	/**
	 * Returns the shared Vector itself, so items added through it are seen by find, setCurrentPage
	 * and removeCache.
	 */
	public Vector getItems() {
		return items;
	}

	/** The item of key, or null. */
	public synchronized CachedImage find(String key) {
		// A linear scan by exact key; if several items share a key, the earliest one wins.
		for (Object o : items) {
			if (((CachedImage) o).getKey().equals(key))
				return (CachedImage) o;
		}
		return null;
	}

	public synchronized boolean isBusy() {
		return loading > 0;
	}

	public synchronized void startLoading() {
		loading++;
	}

	public synchronized void endLoading() {
		loading--;
	}

	/** Starts loading the image at path of the open book, unless it is cached. */
	public void preload(String path) {
		ReaderViewManager manager = ReaderViewManager.getInstance();
		// Nothing is loaded without a path, an open activity and a config, or when an item with
		// this key already exists.
		if (path == null || path.length() == 0 || manager.getActivity() == null
				|| manager.getReaderConfig() == null || find(path) != null)
			return;
		ImageLoader.getInstance().load(manager.getActivity(), manager.getReaderConfig(), path, null);
	}

	public void setBackgroundPath(String path) {
		backgroundPath = path;
	}

	/** Drops the images of other pages except backgrounds and the current background. */
	public synchronized void setCurrentPage(String pageId) {
		Iterator it = items.iterator();
		while (it.hasNext()) {
			CachedImage item = (CachedImage) it.next();
			// pageId must not be null, since equals is called on it. Example: on page "p2", an
			// item of "p1" with flag 0 whose key is not the background path is removed; the same
			// item with flag 1 stays.
			if (item.getFlag() != 1 && !pageId.equals(item.getPageKey())
					&& !item.getKey().equals(backgroundPath))
				it.remove();
		}
	}

	public synchronized void removeCache(String key) {
		Iterator it = items.iterator();
		while (it.hasNext()) {
			// Removes every item with this key, not just the first one.
			if (((CachedImage) it.next()).getKey().equals(key))
				it.remove();
		}
	}

	public synchronized void clear() {
		items.clear();
	}

	/** A new file name for a photo taken for a page. */
	public String nextFileName() {
		// The name comes from a millisecond timestamp, so two calls in the same millisecond give
		// the same name.
		return "photo_" + System.currentTimeMillis() + ".jpg";
	}
}
