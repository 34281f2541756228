/*
 * Opens the files of a book and can copy one out to a plain file. openStream chooses the source by
 * type: only type 1 reads from the file system, and every other type goes through FileManager.
 * extract opens the source through openStream and writes its bytes to destPath.
 */
package com.bridefen.android.storage;

import android.content.Context;

import com.bridefen.android.reader.mainfile.FileManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the files of a book: from the file system for source type 1, from the assets otherwise.
 * Book content ships unencrypted, so a file is read as it is.
 */
public class BookFiles {

	/** Opens path; null when it cannot be opened. */
	public static InputStream openStream(Context context, int sourceType, String bookPath, String path) {
		// Any source type other than 1, including 0 and negatives, is opened by FileManager with
		// the path as given.
		if (sourceType != 1)
			return new FileManager().open(path, context);
		try {
			return new FileInputStream(path);
		} catch (IOException e) {
			e.printStackTrace();
			// A missing or unreadable file returns null instead of throwing, and extract checks
			// for that.
			return null;
		}
	}

	/** Copies the book file srcPath to the file destPath, e.g. to play a media file from it. */
	public static void extract(Context context, int sourceType, String bookPath, String srcPath, String destPath) {
		InputStream in = openStream(context, sourceType, bookPath, srcPath);
		// With nothing to read, no destination file is created.
		if (in == null)
			return;
		OutputStream out = null;
		try {
			// Missing parent folders are created so that FileOutputStream can create the file.
			new File(destPath).getParentFile().mkdirs();
			// An existing file at destPath is overwritten.
			out = new FileOutputStream(destPath);
			byte[] buffer = new byte[8192];
			for (int n = in.read(buffer); n > 0; n = in.read(buffer))
				out.write(buffer, 0, n);
		} catch (IOException e) {
			// Errors are printed and not rethrown, so extract returns normally either way.
			e.printStackTrace();
		} finally {
			try {
				// The input came from openStream inside extract, so extract owns it and closes it
				// here along with the output.
				in.close();
				if (out != null)
					out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
