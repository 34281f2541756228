/*
 * Runs two ServerClient posts on a background thread and turns any failure into an integer result.
 * onPostExecute then acts on the main thread with that result. channels and links are filled in
 * doInBackground and read in onPostExecute, which AsyncTask runs only after doInBackground has
 * finished. The start screen opens PaperReader whatever the result.
 */
package com.bridefen.android.pad.test;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.bridefen.android.exception.ErrorCodeException;
import com.bridefen.android.exception.NetworkException;
import com.bridefen.android.exception.ServerException;
import com.bridefen.android.models.ChannelList;
import com.bridefen.android.reader.mainfile.Reader;
import com.bridefen.android.reader.parser.LinkParser;
import com.bridefen.android.service.ServerClient;
import com.bridefen.android.vcpaper.PaperReader;
import com.bridefen.android.vcpaper.ResultNotifier;
import com.bridefen.android.vcpaper.common.LinkItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the news paper's data from the news server: the channels with their articles (those of the
 * reader's channel code, when it has one) and the link table. In a PaperReader the pages then show
 * them; on the start screen, once the server has answered, the PaperReader opens (and loads its
 * own). Result codes as ResultNotifier's; a failure is told either way.
 */
public class LoadPageTask extends AsyncTask<Void, Void, Integer> {

	private final Activity activity;

	private ChannelList channels;

	/**
	 * A raw list of LinkItem, one per entry of the links answer. It may be left partly filled when
	 * a later entry fails, but it is passed on only after a full success.
	 */
	private final List links = new ArrayList();

	public LoadPageTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		try {
			// Only a PaperReader sends its Reader.channelCode; the start screen sends null as the
			// code.
			channels = new ChannelList(ServerClient.post(activity, "news/channels", "code",
					activity instanceof PaperReader ? Reader.channelCode : null));
			JSONArray array = ServerClient.post(activity, "news/links").getJSONArray("links");
			// Each key is in LinkParser's form "<栏目#channel>页#page"; the page number is optional.
			LinkParser parser = new LinkParser();
			for (int i = 0; i < array.length(); i++) {
				JSONObject entry = array.getJSONObject(i);
				LinkItem link = parser.parse(entry.getString("link"));
				// Each entry needs both link and url, or getString throws JSONException and the
				// task ends with 2.
				link.setUrl(entry.getString("url"));
				links.add(link);
			}
		} catch (NetworkException e) {
			// Results: 0 success, 1 no connection, 2 a server failure or an unreadable answer,
			// otherwise the server's own code.
			return 1;
		} catch (ServerException e) {
			return 2;
		} catch (JSONException e) {
			return 2;
		} catch (ErrorCodeException e) {
			return e.getCode();
		}
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		// Any failure goes to ResultNotifier.show, whichever screen started the task.
		if (result.intValue() != 0) {
			ResultNotifier.show(activity, result);
		}
		if (activity instanceof PaperReader) {
			// A PaperReader whose load failed keeps what it already shows.
			if (result.intValue() == 0) {
				((PaperReader) activity).showNews(channels, links);
			}
		} else {
			// "singlenews" reads the paper's pages like a book of the assets.
			Intent intent = new Intent(activity, PaperReader.class);
			intent.putExtra("rootPath", "singlenews");
			// The start screen moves on even after a failure and is finished, so Back does not
			// return to it.
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
