/*
 * Each public call posts one request through ServerClient, turns the JSON array in the answer into
 * model objects and stores them in the DataCache singleton. Every call catches any exception, so a
 * missing key or a malformed answer also ends as a result code instead of an exception. load
 * resets the per-channel book pages and per-book comments, and loadBooks then pages through a
 * channel using the number of books already loaded as the offset.
 */
package com.bridefen.android.account;

import android.content.Context;

import com.bridefen.android.exception.ErrorCodeException;
import com.bridefen.android.exception.NetworkException;
import com.bridefen.android.models.AppConfig;
import com.bridefen.android.models.Book;
import com.bridefen.android.models.BookList;
import com.bridefen.android.models.Channel;
import com.bridefen.android.models.Comment;
import com.bridefen.android.models.CommentList;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.service.ServerClient;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the store data from the server into DataCache: the channels at start-up, the book pages of
 * a channel, the comments of a book; and sends a review. Each call answers 200 on success,
 * otherwise an error code for ErrorHelper.
 */
public class BookDataLoader {

	/** Books asked for per page. */
	private static final int PAGE_SIZE = 9;

	/**
	 * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, with no explicit
	 * locking.
	 */
	private static class BookDataLoaderHolder {
		private static final BookDataLoader INSTANCE = new BookDataLoader();
	}

	public static BookDataLoader getInstance() {
		return BookDataLoaderHolder.INSTANCE;
	}

	/**
	 * Package-private, so code outside this package must go through getInstance.
	 */
	BookDataLoader() {
	}

	/**
	 * Start-up: the channels and the news channel code; drops the pages and comments loaded before.
	 */
	public int load(Context context) {
		try {
			JSONObject json = ServerClient.post(context, "store/channels");
			// getJSONArray and getString throw when a key is missing; errorCode maps that
			// JSONException to 2.
			JSONArray array = json.getJSONArray("channels");
			List<Channel> channels = new ArrayList<Channel>();
			for (int i = 0; i < array.length(); i++) {
				channels.add(new Channel(array.getJSONObject(i)));
			}
			DataCache cache = DataCache.getInstance();
			cache.channels = channels;
			cache.newsChannelCode = json.getString("newsChannel");
			// The old pages and comments are dropped only after the new channels are stored, so a
			// failed request leaves the cache as it was.
			cache.bookLists.clear();
			cache.commentLists.clear();
			return 200;
		} catch (Exception e) {
			return errorCode(e);
		}
	}

	/**
	 * Loads one page of a channel's books into DataCache.bookLists.
	 *
	 * @param reset  start from the first page instead of after the books loaded so far
	 * @param append add the page to the books loaded so far instead of replacing them
	 */
	public int loadBooks(Context context, String channelCode, boolean reset, boolean append) {
		try {
			DataCache cache = DataCache.getInstance();
			BookList bookList = cache.bookLists.get(channelCode);
			// The offset is the count already held: with 18 books loaded and reset false the
			// request asks for start 18, count 9; with reset true or no list yet it asks for start
			// 0.
			int start = reset || bookList == null ? 0 : bookList.getLoadedCount();
			JSONObject json = ServerClient.post(context, "store/books", "channel", channelCode, "start",
					String.valueOf(start), "count", String.valueOf(PAGE_SIZE));
			JSONArray array = json.getJSONArray("books");
			List<Book> page = new ArrayList<Book>();
			for (int i = 0; i < array.length(); i++) {
				page.add(new Book(array.getJSONObject(i)));
			}
			// The flags act independently: reset only picks the offset, append only picks whether
			// the old list is kept, so reset with append false gives the first page alone.
			if (!append || bookList == null) {
				bookList = new BookList();
			}
			bookList.addPage(page, json.getInt("total"));
			// The put is needed when a new list was made above; for an appended list it stores the
			// same object again.
			cache.bookLists.put(channelCode, bookList);
			return 200;
		} catch (Exception e) {
			return errorCode(e);
		}
	}

	/** Loads the comments of a book into DataCache.commentLists. */
	public int loadComments(Context context, int contentId) {
		try {
			JSONArray array = ServerClient.post(context, "store/comments", "id", String.valueOf(contentId))
					.getJSONArray("comments");
			List<Comment> comments = new ArrayList<Comment>();
			for (int i = 0; i < array.length(); i++) {
				comments.add(new Comment(array.getJSONObject(i)));
			}
			// Comments are not paged; each load replaces whatever was stored for the book before.
			DataCache.getInstance().commentLists.put(contentId, new CommentList(comments));
			return 200;
		} catch (Exception e) {
			return errorCode(e);
		}
	}

	/** Sends the user's review of a book: a rating and a text. */
	public int sendReview(Context context, int contentId, float rating, String text, int type) {
		AppConfig user = MyApplication.appConfig;
		try {
			// The answer body is ignored; only whether post throws decides between 200 and an
			// error code.
			ServerClient.post(context, "store/review", "id", String.valueOf(contentId), "rating", String.valueOf(rating),
					"text", text, "type", String.valueOf(type), "uid", user.getUid(), "user", user.getUsername());
			return 200;
		} catch (Exception e) {
			return errorCode(e);
		}
	}

	/**
	 * The result code of a failed call, as AccountOperation gives them: 1 no signal, -1 other
	 * network trouble, 2 an answer that can't be read, otherwise the server's code.
	 */
	private static int errorCode(Exception e) {
		// Worked cases: a NetworkException with message "no signal" in any letter case gives 1,
		// any other message gives -1, and a JSONException or any other exception gives 2.
		if (e instanceof ErrorCodeException) {
			return ((ErrorCodeException) e).getCode();
		}
		if (e instanceof NetworkException) {
			return "No Signal".equalsIgnoreCase(e.getMessage()) ? 1 : -1;
		}
		return 2;
	}
}
