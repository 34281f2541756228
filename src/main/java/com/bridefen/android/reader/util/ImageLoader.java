package com.bridefen.android.reader.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;

import com.bridefen.android.reader.common.CachedImage;
import com.bridefen.android.reader.common.ImageCacheManager;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.storage.BookFiles;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the images of a book into views: from the image cache, or decoded on the reader's
 * executor and shown on the main thread. A view is tagged with its image's cache key (the url).
 */
public class ImageLoader {
	private static ImageLoader instance;

	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized ImageLoader getInstance() {
		if (instance == null)
			instance = new ImageLoader();
		return instance;
	}

	public void loadImage(ImageView view, Context context, ReaderConfig config, String url,
			LoadOptions options, AbsoluteLayout.LayoutParams params, Object extra) {
		if (url == null || url.length() == 0)
			return;
		view.setTag(url);
		CachedImage item = ImageCacheManager.getInstance().find(url);
		if (item == null) {
			load(context, config, url, options == null ? null : options.getPageKey()).getViews().add(view);
			return;
		}
		// The item moves to the end: the newest item is the one just used.
		ImageCacheManager.getInstance().getItems().remove(item);
		ImageCacheManager.getInstance().getItems().add(item);
		if (item.getBitmap() != null)
			view.setImageBitmap(item.getBitmap());
		else
			item.getViews().add(view);
	}

	/** Adds a cache item for url and decodes the image in the background. */
	public CachedImage load(final Context context, final ReaderConfig config, final String url,
			String pageKey) {
		final CachedImage item = new CachedImage(url, pageKey, null);
		final ImageCacheManager cache = ImageCacheManager.getInstance();
		cache.getItems().add(item);
		cache.startLoading();
		ExecutorHolder.getInstance().executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decode(context, config, url);
				handler.post(new Runnable() {
					@Override
					public void run() {
						item.setBitmap(bitmap);
						for (Object o : item.getViews()) {
							ImageView view = (ImageView) o;
							if (url.equals(view.getTag()))
								view.setImageBitmap(bitmap);
						}
						item.getViews().clear();
						cache.endLoading();
					}
				});
			}
		});
		return item;
	}

	/** Decodes the book file url (relative to the book folder); null when it cannot. */
	public static Bitmap decode(Context context, ReaderConfig config, String url) {
		InputStream in = BookFiles.openStream(context, config.getSourceType(), config.getBookPath(),
				config.getBasePath() + url);
		if (in == null)
			return null;
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
