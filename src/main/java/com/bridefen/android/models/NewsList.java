/*
 * Parses a channel's count and items array into articles, keeping the array's order.
 */
package com.bridefen.android.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The articles of one news channel, in paper order, and how many the server counts.
 */
public class NewsList {

    /**
     * Public and mutable; set from the server's count and not kept in step with items.
     */
    public int count;

    private final List<NewsContent> items = new ArrayList<NewsContent>();

    public NewsList(JSONObject json) throws JSONException {
        count = json.getInt("count");
        JSONArray array = json.getJSONArray("items");
        for (int i = 0; i < array.length(); i++) {
            items.add(new NewsContent(array.getJSONObject(i)));
        }
    }

    public List<NewsContent> getItems() {
        return items;
    }
}
