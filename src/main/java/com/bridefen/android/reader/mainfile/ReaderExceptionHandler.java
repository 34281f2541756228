/*
 * Logs the crash with the reader's current page index and then hands it on. The earlier handler is
 * chosen at construction, so several readers never chain to each other.
 */
package com.bridefen.android.reader.mainfile;

import android.util.Log;

/**
 * Handles an exception nobody caught while the reader runs: logs it with the reader's page and
 * hands it to the handler that was in place before.
 */
public class ReaderExceptionHandler implements Thread.UncaughtExceptionHandler {
	private final Reader reader;
	private final Thread.UncaughtExceptionHandler previous;

	public ReaderExceptionHandler(Reader reader) {
		this.reader = reader;
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		// A reader started again keeps the handler from before the first reader.
		this.previous = current instanceof ReaderExceptionHandler
				? ((ReaderExceptionHandler) current).previous : current;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e("Reader", "uncaught in " + thread.getName() + " at page " + reader.getCurrentIndex(), ex);
		// With no earlier handler, the exception is only logged.
		if (previous != null)
			previous.uncaughtException(thread, ex);
	}
}
