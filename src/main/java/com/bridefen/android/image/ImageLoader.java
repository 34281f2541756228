/*
 * Loads bitmaps into ImageViews in three steps. load checks the shared BitmapCache on the calling
 * thread, and on a miss sets the placeholder and hands read to a shared worker. read opens the
 * storage's file, fetching it first for SDcard, and decodes it. The bitmap is cached and posted to
 * the main thread, where show sets it only if it is still the view's latest key. The static
 * requests map is touched only by load and show, so load must be called on the main thread like
 * any view change.
 */
package com.bridefen.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows images in ImageViews: at once from the memory cache, otherwise on a worker thread from the
 * image's file, which an SD-card image first fetches from its URL. A view shows the image it was
 * last asked for, even when an older one arrives later.
 */
public class ImageLoader {

    /**
     * Shared by every loader, so at most two images are read or fetched at once; the rest wait in
     * the queue.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    /**
     * Weak keys let a discarded view drop out; only the last key put for a view counts, and show
     * compares against it.
     */
    private static final Map<ImageView, String> requests = new WeakHashMap<ImageView, String>();

    private final Context context;

    private final BitmapCache cache;

    /**
     * Bound to the main looper, so results posted from workers reach the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
        this(context, BitmapCache.getInstance(context));
    }

    public ImageLoader(Context context, BitmapCache cache) {
        // The application context is kept, so a long-queued job holds no Activity.
        this.context = context.getApplicationContext();
        this.cache = cache;
    }

    public void loadImage(String key, String url, ImageView view) {
        // No placeholder, no listener, and SDcard storage, so the url is fetched whenever the file
        // is missing.
        load(key, url, view, 0, null, ImageStorage.SDcard);
    }

    /**
     * @param defaultImage drawable shown until the image is there (0 for none)
     * @param listener     run once the image is shown (may be null)
     */
    public void load(final String key, final String url, final ImageView view, int defaultImage,
            final Runnable listener, final ImageStorage storage) {
        // Recorded first, so a result for an earlier key that arrives later fails show's check.
        requests.put(view, key);
        Bitmap bitmap = cache.get(key);
        if (bitmap != null) {
            show(view, key, bitmap, listener);
            return;
        }
        if (defaultImage == 0) {
            // Clears a reused view, which would otherwise keep its previous image until the new
            // one arrives.
            view.setImageDrawable(null);
        } else {
            view.setImageResource(defaultImage);
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap loaded = read(key, url, storage);
                // A failed or undecodable read leaves the placeholder and caches nothing.
                if (loaded != null) {
                    // Cached even when the view has since asked for another key, so the next
                    // request for this key is a hit.
                    cache.put(key, loaded);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            show(view, key, loaded, listener);
                        }
                    });
                }
            }
        });
    }

    private static void show(ImageView view, String key, Bitmap bitmap, Runnable listener) {
        // Example: a view asked for "a", then "b"; when "a" arrives late, requests holds "b", so
        // the bitmap is not set and the listener does not run.
        if (key.equals(requests.get(view))) {
            view.setImageBitmap(bitmap);
            if (listener != null) {
                listener.run();
            }
        }
    }

    private Bitmap read(String key, String path, ImageStorage storage) {
        File file = storage.file(context, key, path);
        try {
            // Shelf files are never fetched: a missing one makes FileInputStream throw, and read
            // returns null.
            if (!file.isFile() && storage == ImageStorage.SDcard) {
                fetch(path, file);
            }
            InputStream in = new FileInputStream(file);
            try {
                // decodeStream returns null for data it cannot decode, which load treats like a
                // failure.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Copies the image at url into file through a temp file renamed when complete, so that another
     * worker never reads it half-written; nothing is left of the file when that fails.
     */
    private static void fetch(String url, File file) throws IOException {
        file.getParentFile().mkdirs();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status but 200, a redirect or a 404 alike, fails the fetch before the file is
            // touched.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            // The temp file sits in the target's own directory, so renameTo stays within one file
            // system.
            File part = File.createTempFile("part", null, file.getParentFile());
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                // Copies 8 KB at a time until read returns -1 at the end of the stream.
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                part.delete();
                throw e;
            } finally {
                out.close();
                in.close();
            }
            // When the rename fails the temp file is removed, and read's open then fails unless
            // the file already exists.
            if (!part.renameTo(file)) {
                part.delete();
            }
        } finally {
            // Releases the connection whether the copy succeeded or threw.
            connection.disconnect();
        }
    }
}
