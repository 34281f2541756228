/*
 * Fetches an article's comments in the background and hands them to SeeCommentsActivity on the
 * main thread. doInBackground posts the news id, fills the task's own list and returns a result
 * code. onPostExecute shows the list on 0 and otherwise passes the code to ResultNotifier.
 */
package com.bridefen.android.vcpaper;

import android.os.AsyncTask;

import com.bridefen.android.exception.ErrorCodeException;
import com.bridefen.android.exception.NetworkException;
import com.bridefen.android.exception.ServerException;
import com.bridefen.android.models.Comment;
import com.bridefen.android.service.ServerClient;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the comments on one article from the news server (news/comments) for SeeCommentsActivity.
 * Result codes as ResultNotifier's.
 */
class CommentsLoadTask extends AsyncTask<Integer, Void, Integer> {

	private final SeeCommentsActivity activity;

	private final List<Comment> comments = new ArrayList<Comment>();

	CommentsLoadTask(SeeCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Integer... newsId) {
		try {
			// Only the first parameter is used as the news id; each element of the reply's
			// "comments" array becomes one Comment.
			JSONArray array = ServerClient.post(activity, "news/comments", "newsId", String.valueOf(newsId[0]))
					.getJSONArray("comments");
			for (int i = 0; i < array.length(); i++) {
				comments.add(new Comment(array.getJSONObject(i)));
			}
		} catch (NetworkException e) {
			return 1;
		} catch (ServerException e) {
			return 2;
		} catch (JSONException e) {
			// A malformed reply counts as a server error, code 2.
			return 2;
		} catch (ErrorCodeException e) {
			return e.getCode();
		}
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (result.intValue() == 0) {
			activity.showComments(comments);
		} else {
			ResultNotifier.show(activity, result);
		}
	}
}
