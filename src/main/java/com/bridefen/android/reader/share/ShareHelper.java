package com.bridefen.android.reader.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.bridefen.android.reader.file.FileConfig;
import com.bridefen.android.reader.layout.ReaderConfig;
import com.bridefen.android.storage.BookFiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the image that is shared to FileConfig.shotsDir + "shots.jpg": a screenshot of the
 * activity, or a copy of a picture out of a packed book.
 */
public class ShareHelper {

	/**
	 * Draws the activity's window into shots.jpg.
	 */
	public static void captureScreen(Context context) {
		View root = ((Activity) context).getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		OutputStream out = null;
		try {
			out = openShot();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(out);
		}
	}

	/**
	 * Copies the book's picture imageName (read through BookFiles, as the packed book stores it)
	 * into shots.jpg.
	 */
	public static void prepareImage(String imageName, Context context, ReaderConfig config) {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = BookFiles.openStream(context, config.getSourceType(), config.getBookPath(),
					config.getBasePath() + imageName);
			out = openShot();
			byte[] buffer = new byte[8192];
			for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			close(in);
			close(out);
		}
	}

	private static OutputStream openShot() throws IOException {
		File shot = new File(FileConfig.shotsDir + "shots.jpg");
		shot.getParentFile().mkdirs();
		return new FileOutputStream(shot);
	}

	private static void close(java.io.Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
