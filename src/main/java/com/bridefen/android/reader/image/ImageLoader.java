/*
 * Runs each load on a two-thread pool. The worker fetches or decodes the bitmap, then posts to the
 * main looper to set it on the view. The view's tag records the url last requested for it, so a
 * result that arrives after the view was given another url is dropped. Decoding reads the bounds
 * first, then decodes at a power-of-two sample size chosen from the requested size.
 */
package com.bridefen.android.reader.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.storage.BookFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the paper's images into views in the background: an http(s) url is fetched once into the
 * file cachePath and read from there afterwards; any other url is a file of the book read through
 * config.
 */
public class ImageLoader {
	private static ImageLoader instance;

	private final Context context;

	private final ExecutorService executor = Executors.newFixedThreadPool(2);

	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The application context of the first caller is kept; contexts passed in later calls are
	 * ignored.
	 */
	public static synchronized ImageLoader getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader(context.getApplicationContext());
		}
		return instance;
	}

	private ImageLoader(Context context) {
		this.context = context;
	}

	/**
	 * Shows the image in view (when not null), decoded near width x height (0 for full size). The
	 * callers pass null for defaultImage and onLoaded.
	 */
	public void loadImage(final String cachePath, final String url, final ImageView view, final Bitmap defaultImage,
			final int width, final int height, final ReaderConfig config, final Runnable onLoaded) {
		if (view != null) {
			// The tag is set before the work is queued, so the newest request for this view wins
			// when results come back out of order.
			view.setTag(url);
		}
		executor.execute(new Runnable() {
			public void run() {
				Bitmap bitmap = null;
				try {
					if (url.startsWith("http")) {
						File file = new File(cachePath);
						// A file already at cachePath is reused without contacting the url again,
						// so each cachePath has to belong to one url.
						if (!file.isFile()) {
							fetch(url, file);
						}
						// The cache file is decoded with a null config, which makes it a plain
						// file.
						bitmap = decode(file.getPath(), null, width, height);
					} else {
						bitmap = decode(url, config, width, height);
					}
				} catch (IOException e) {
					// On failure the bitmap stays null and the post below still runs, which clears
					// the view's image if its tag still matches.
					e.printStackTrace();
				}
				final Bitmap image = bitmap;
				handler.post(new Runnable() {
					public void run() {
						// A view reused for another url meanwhile keeps its new image.
						if (view != null && url.equals(view.getTag())) {
							view.setImageBitmap(image);
						}
					}
				});
			}
		});
	}

	private static void fetch(String url, File file) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// 15 s to connect and 30 s per read. A timeout surfaces as an IOException, which the
		// worker catches.
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
			// Any status other than 200 fails before the file is opened.
			throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
		}
		// Creates the cache folder on first use.
		file.getParentFile().mkdirs();
		InputStream in = connection.getInputStream();
		OutputStream out = new FileOutputStream(file);
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		out.close();
		in.close();
	}

	/** Decodes a plain file (config null) or a book file, sampled down to about width x height. */
	private Bitmap decode(String path, ReaderConfig config, int width, int height) throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass fills only outWidth and outHeight, without allocating pixels.
		options.inJustDecodeBounds = true;
		decode(path, config, options);
		options.inJustDecodeBounds = false;
		options.inSampleSize = 1;
		// Example: a 2000x1500 image asked for at 400x300. 1000>=400 and 750>=300 give a sample
		// size of 2; 500>=400 and 375>=300 give 4; then 250<400 stops the loop, so it decodes at
		// 500x375, never smaller than asked. With width or height 0 the loop is skipped and the
		// image decodes at full size.
		while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
				&& options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		return decode(path, config, options);
	}

	private Bitmap decode(String path, ReaderConfig config, BitmapFactory.Options options) throws IOException {
		// Without a config the path is a plain file path.
		if (config == null) {
			return BitmapFactory.decodeFile(path, options);
		}
		// A book file is opened from the config's source type and book path. A missing entry gives
		// null, and the view gets no image.
		InputStream in = BookFiles.openStream(context, config.getSourceType(), config.getBookPath(), path);
		if (in == null) {
			return null;
		}
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}
}
