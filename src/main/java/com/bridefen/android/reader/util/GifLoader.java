package com.bridefen.android.reader.util;

import android.content.Context;
import android.graphics.Movie;
import android.widget.AbsoluteLayout;

import com.bridefen.android.reader.common.gif.GifView;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.mainfile.FileManager;
import com.bridefen.android.reader.model.LoadOptions;
import com.bridefen.android.storage.BookFiles;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Builds a GifView for a GIF file of the book (packed book, book folder or assets).
 */
public class GifLoader {

	public GifView createGifView(ReaderConfig config, Context context, String src,
			LoadOptions options, AbsoluteLayout.LayoutParams params) {
		Movie movie = null;
		InputStream in = null;
		String path = config.getBasePath() + src;
		try {
			if (config.getReadMode() == 1) {
				in = BookFiles.openStream(context, config.getSourceType(), config.getBookPath(), path);
			} else if (config.getSourceType() == 1) {
				in = new FileInputStream(path);
			} else {
				in = new FileManager().open(path, context);
			}
			if (in != null) {
				movie = Movie.decodeStream(new BufferedInputStream(in));
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return new GifView(context, movie);
	}
}
