/*
 * Keeps one shared instance. Its map is ordered by access, so each put moves that page to the end,
 * and an insert that goes beyond capacity drops the page used longest ago.
 */
package com.bridefen.android.reader.cache;

import com.bridefen.android.reader.model.PageData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The pages last shown by the reader, by page index; it keeps as many as configured, dropping
 * the one shown longest ago.
 */
public class PageCache {
	private static PageCache instance;

	/**
	 * Starts at 1, so until configure is called only the last page put is kept.
	 */
	private int capacity = 1;
	private String title;
	/**
	 * The third constructor argument, true, orders entries by access rather than by insertion,
	 * which is what makes the eldest entry the least recently used one.
	 */
	private final LinkedHashMap pages = new LinkedHashMap(16, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry eldest) {
			// This is checked after every insert. Example: with capacity 3, putting a fourth page
			// gives size 4 > 3, so the eldest entry is removed.
			return size() > capacity;
		}
	};

	public static synchronized PageCache getInstance() {
		if (instance == null)
			instance = new PageCache();
		return instance;
	}

	public void configure(int capacity) {
		this.capacity = capacity;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void put(int index, PageData page) {
		pages.put(index, page);
	}

	public void clear() {
		pages.clear();
	}
}
