/*
 * Holds the static state that the phone screens share: the logged-in account, the shelf's books
 * and a memory cache of cover images. onCreate builds the cache once per process. openBook reads
 * the account and the book folder from this shared state when it starts the reader.
 */
package com.bridefen.android.screen.phone;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.bridefen.android.image.BitmapCache;
import com.bridefen.android.models.AppConfig;
import com.bridefen.android.models.Book;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.screen.phone.resources.R;
import com.bridefen.android.util.AppConstants;

import java.util.List;

/**
 * The application: the state the phone screens share.
 */
public class MyApplication extends Application {

	/** The account logged on now (set by the log-on); null before the first log-on. */
	public static AppConfig appConfig;

	/** The books on the shelf, as data.ShelfStore keeps them. */
	public static List<Book> books;

	/** The covers shown lately, kept in memory (the store grid's image loader uses it). */
	public static BitmapCache imageCache;

	/** Drawable shown while a cover loads. */
	public static int defaultOptions = R.drawable.default_cover;

	@Override
	public void onCreate() {
		super.onCreate();
		// The cache is created here, so it is null until the application has started.
		imageCache = BitmapCache.getInstance(this);
	}

	/**
	 * Opens a downloaded book in the reader: its pages are in AppConstants.bookDirectory under the
	 * id of its first SKU.
	 */
	public static void openBook(final Book book, final Activity activity, final String key) {
		final Intent intent = new Intent(activity, Reader.class);
		intent.putExtra("rootPath", AppConstants.bookDirectory);
		// The reader finds the book by the id of its first SKU; for SKU id 42, NAME is "42". The
		// book must have at least one SKU.
		intent.putExtra("NAME", String.valueOf(book.getSkus().get(0).getId()));
		intent.putExtra("key", key);
		// The current account goes along as an extra; before the first log-on the reader gets
		// null.
		intent.putExtra("user", appConfig);
		activity.startActivity(intent);
	}
}
