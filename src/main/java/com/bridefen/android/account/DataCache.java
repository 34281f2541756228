/*
 * Shared holder with public fields that BookDataLoader writes and screens read directly. It does
 * no locking of its own, so threads sharing it must order their reads after the loader's writes.
 */
package com.bridefen.android.account;

import com.bridefen.android.models.BookList;
import com.bridefen.android.models.Channel;
import com.bridefen.android.models.CommentList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The store data loaded so far (BookDataLoader fills it): the channels, the news channel code, the
 * book pages per channel code and the comments per book id.
 */
public class DataCache {

	private static class DataCacheHolder {
		private static final DataCache INSTANCE = new DataCache();
	}

	public static DataCache getInstance() {
		return DataCacheHolder.INSTANCE;
	}

	/**
	 * Null until BookDataLoader.load succeeds; each load replaces the list object.
	 */
	public List<Channel> channels;

	public String newsChannelCode;

	/**
	 * Final, and cleared in place by load, so a reference taken to this map stays the live one.
	 */
	public final Map<String, BookList> bookLists = new HashMap<String, BookList>();

	public final Map<Integer, CommentList> commentLists = new HashMap<Integer, CommentList>();

	DataCache() {
	}
}
