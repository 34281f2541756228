package com.bridefen.android.reader.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The reader's background threads (image loading). The reader shuts the executor down when it
 * closes; the next getInstance makes a new one.
 */
public class ExecutorHolder {
	private static ExecutorHolder instance;

	public ExecutorService executor = Executors.newFixedThreadPool(2);

	public static synchronized ExecutorHolder getInstance() {
		if (instance == null || instance.executor.isShutdown())
			instance = new ExecutorHolder();
		return instance;
	}
}
