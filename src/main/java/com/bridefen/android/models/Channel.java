/*
 * Parses one channel object: code and name are required, and id falls back to an empty string.
 */
package com.bridefen.android.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A store channel (a shelf of the catalogue, shown in the side menu): its code keys the book pages.
 * A channel of the news paper also has an id (the channel word of the paper's tags) and its articles.
 */
public class Channel {

    private final String code;

    private final String name;

    private final String id;

    private final NewsList newsList;

    public Channel(JSONObject json) throws JSONException {
        code = json.getString("code");
        name = json.getString("name");
        id = json.optString("id");
        // Null when the key is absent, so callers must check; a key that is present but not an
        // object throws JSONException and fails the channel.
        newsList = json.has("newsList") ? new NewsList(json.getJSONObject("newsList")) : null;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public NewsList getNewsList() {
        return newsList;
    }
}
