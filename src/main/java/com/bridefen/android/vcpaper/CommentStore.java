/*
 * Keeps static state shared by the paper's screens: a registry of views per article, the
 * favourites list, and text fitting for article boxes. loadFavorites reads favorites.json lazily,
 * and every method that changes the list calls it first. Each change then rewrites the whole file
 * through write. getFavorites returns null until some loadFavorites call has run.
 */
package com.bridefen.android.vcpaper;

import android.content.Context;
import android.net.Uri;

import com.bridefen.android.AccountStore;
import com.bridefen.android.models.NewsContent;
import com.bridefen.android.reader.image.ImageLoader;
import com.bridefen.android.reader.mainfile.DisplayInfo;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The paper's shared state: the favourite articles kept on the device (favorites.json in the data
 * folder, each article's image in the folder "." + its id beside it), the text fitting of article
 * boxes, and the registry of the views that show each article.
 */
public class CommentStore {

	/** Channel id -> zero-based article index -> the PageViews showing that article. */
	private static Map viewCache = new HashMap();

	/** The favourites, oldest first; null until loaded from the device. */
	private static List favorites;

	public static Map getViewCache() {
		return viewCache;
	}

	/**
	 * How many characters of fontSize points fit a box of width x height page units at touchScale,
	 * as square characters on lines 1.2 characters high; 0 when fontSize is not positive.
	 */
	public static int getMaxTextCount(float fontSize, int height, int width, float touchScale) {
		// Converts points to pixels as dpi / 72 and scales by touchScale: 12 pt at 144 dpi and
		// scale 1 gives 24 pixels per character.
		float charPixels = fontSize * DisplayInfo.dpi / 72 * touchScale;
		if (charPixels <= 0) {
			return 0;
		}
		// Box and character are scaled alike, so the scale cancels but for rounding. Width 240 and
		// height 120 with 24-pixel characters give 10 per line and (int)(120 / 28.8) = 4 lines, so
		// 40 characters.
		int perLine = (int) (width * touchScale / charPixels);
		int lines = (int) (height * touchScale / (charPixels * 1.2f));
		return perLine * lines;
	}

	/** The first maxChars characters of text, the last one an ellipsis. */
	public static String truncate(String text, int maxChars) {
		// maxChars must be at least 1 and at most text.length() + 1, or substring throws.
		return text.substring(0, maxChars - 1) + "\u2026";
	}

	/** Reads the favourites kept on the device, once. */
	public static List loadFavorites(Context context) {
		// Reads only on the first call; later calls return the same list. A read or parse error
		// keeps whatever entries were added before it.
		if (favorites == null) {
			favorites = new ArrayList();
			File file = new File(AccountStore.getDataDir(context), "favorites.json");
			if (file.isFile()) {
				try {
					FileInputStream in = new FileInputStream(file);
					byte[] bytes = new byte[(int) file.length()];
					in.read(bytes);
					in.close();
					JSONArray array = new JSONArray(new String(bytes, "UTF-8"));
					for (int i = 0; i < array.length(); i++) {
						favorites.add(new NewsContent(array.getJSONObject(i)));
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return favorites;
	}

	public static List getFavorites() {
		return favorites;
	}

	/**
	 * Adds the article to the favourites unless it is one already, and fetches its image into the
	 * folder "." + id of the data folder, named as the text after the last "=" of its URL.
	 */
	public static void save(Context context, NewsContent content) {
		// Duplicates are found by id, so saving an article twice keeps one entry and fetches no
		// image again.
		for (Object item : loadFavorites(context)) {
			if (((NewsContent) item).getId() == content.getId()) {
				return;
			}
		}
		favorites.add(content);
		write(context);
		if (content.getImageUrl() != null) {
			String url = Uri.decode(content.getImageUrl());
			// The text after the decoded URL's last "=" becomes the file name; with no "=",
			// lastIndexOf gives -1 and the whole URL is used.
			ImageLoader.getInstance(context).loadImage(AccountStore.getDataDir(context) + "/." + content.getId() + "/"
					+ url.substring(url.lastIndexOf("=") + 1), content.getImageUrl(), null, null, 0, 0, null, null);
		}
	}

	public static void removeFavorite(Context context, int newsId) {
		// loadFavorites runs in the loop condition, so favorites is set when the next line reads
		// it. Only the first entry with that id is removed.
		for (int i = 0; i < loadFavorites(context).size(); i++) {
			if (((NewsContent) favorites.get(i)).getId() == newsId) {
				favorites.remove(i);
				break;
			}
		}
		// The file is rewritten even when no entry matched.
		write(context);
	}

	/**
	 * Writes the whole list as a JSON array over favorites.json, creating the data folder first.
	 * Errors are only printed, and the in-memory list keeps the change either way.
	 */
	private static void write(Context context) {
		try {
			JSONArray array = new JSONArray();
			for (Object item : favorites) {
				array.put(((NewsContent) item).toJson());
			}
			File dir = new File(AccountStore.getDataDir(context));
			dir.mkdirs();
			FileOutputStream out = new FileOutputStream(new File(dir, "favorites.json"));
			out.write(array.toString().getBytes("UTF-8"));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
