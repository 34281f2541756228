package com.bridefen.android.reader.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import com.bridefen.android.reader.file.FileConfig;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.reader.mainfile.MediaPlayerView;
import com.bridefen.android.storage.BookFiles;

import java.io.File;
import java.io.IOException;

/**
 * Opens a sound into a player and prepares it; the player starts once prepared. The url is an http
 * stream or a file of the book (packed book: extracted into the cache first; book folder; assets).
 */
public class MediaLoader {

	public void load(Context context, ReaderConfig config, String url, MediaPlayerView player, String type) {
		MediaPlayer mp = player.mediaPlayer;
		try {
			if (url.startsWith("http")) {
				mp.setDataSource(context, Uri.parse(url));
			} else if (config.getReadMode() == 1) {
				String cache = FileConfig.cachePath + url;
				if (!new File(cache).exists()) {
					new File(cache).getParentFile().mkdirs();
					BookFiles.extract(context, config.getSourceType(), config.getBookPath(),
							config.getBasePath() + url, cache);
				}
				mp.setDataSource(cache);
			} else if (config.getSourceType() == 1) {
				mp.setDataSource(config.getBasePath() + url);
			} else {
				AssetFileDescriptor fd = context.getAssets().openFd(config.getBasePath() + url);
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				fd.close();
			}
			mp.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
