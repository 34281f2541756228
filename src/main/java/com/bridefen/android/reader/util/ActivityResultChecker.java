package com.bridefen.android.reader.util;

import android.content.Context;
import android.content.Intent;

import com.bridefen.android.reader.file.FileConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves the photo the camera took or the gallery gave as the photo of a page:
 * FileConfig.photoDir + pageId + ".jpg".
 */
public class ActivityResultChecker {

	/**
	 * The camera wrote the newest "photo_*" file of photoDir (ImageCacheManager.nextFileName);
	 * it becomes the page's photo. False when there is none.
	 */
	public static boolean checkCaptureResult(String pageId) {
		File[] files = new File(FileConfig.photoDir).listFiles();
		File newest = null;
		if (files != null) {
			for (File file : files) {
				if (file.getName().startsWith("photo_")
						&& (newest == null || file.getName().compareTo(newest.getName()) > 0)) {
					newest = file;
				}
			}
		}
		if (newest == null) {
			return false;
		}
		File target = pagePhoto(pageId);
		target.delete();
		return newest.renameTo(target);
	}

	/**
	 * Copies the picture the gallery answered with (data.getData()) to the page's photo. False when
	 * there is no picture or it cannot be read or written.
	 */
	public static boolean checkPickResult(Context context, Intent data, String pageId) {
		if (data == null || data.getData() == null) {
			return false;
		}
		InputStream in = null;
		OutputStream out = null;
		try {
			in = context.getContentResolver().openInputStream(data.getData());
			if (in == null) {
				return false;
			}
			out = new FileOutputStream(pagePhoto(pageId));
			byte[] buffer = new byte[8192];
			for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private static File pagePhoto(String pageId) {
		File dir = new File(FileConfig.photoDir);
		dir.mkdirs();
		return new File(dir, pageId + ".jpg");
	}
}
