/*
 * Runs a word search against the news server off the main thread and reports back to
 * SearchNewsActivity. doInBackground posts the word, parses the "items" array into its own list
 * and returns a ResultNotifier code. onPostExecute passes the list to showResults on 0 and
 * otherwise shows the code.
 */
package com.bridefen.android.vcpaper;

import android.os.AsyncTask;

import com.bridefen.android.exception.ErrorCodeException;
import com.bridefen.android.exception.NetworkException;
import com.bridefen.android.exception.ServerException;
import com.bridefen.android.models.NewsContent;
import com.bridefen.android.service.ServerClient;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the news server (news/search) for the articles matching a word, for SearchNewsActivity.
 * Result codes as ResultNotifier's.
 */
class SearchTask extends AsyncTask<String, Void, Integer> {

	private final SearchNewsActivity activity;

	private final List<NewsContent> found = new ArrayList<NewsContent>();

	SearchTask(SearchNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(String... word) {
		try {
			// Only the first string is used; SearchNewsActivity passes exactly one.
			JSONArray array = ServerClient.post(activity, "news/search", "word", word[0]).getJSONArray("items");
			for (int i = 0; i < array.length(); i++) {
				found.add(new NewsContent(array.getJSONObject(i)));
			}
		} catch (NetworkException e) {
			return 1;
		} catch (ServerException e) {
			return 2;
		} catch (JSONException e) {
			// A reply without "items", or with a bad element, counts as a server error, code 2.
			return 2;
		} catch (ErrorCodeException e) {
			return e.getCode();
		}
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (result.intValue() == 0) {
			activity.showResults(found);
		} else {
			ResultNotifier.show(activity, result);
		}
	}
}
