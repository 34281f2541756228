/*
 * Parses the answer's count and channels array; every channel must parse, or the whole list
 * throws.
 */
package com.bridefen.android.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The channels of the news paper with their articles, as one answer of the server.
 */
public class ChannelList {

    private final int count;

    private final List<Channel> channels = new ArrayList<Channel>();

    public ChannelList(JSONObject json) throws JSONException {
        // Taken from the server as is, not counted from the array, so it need not equal
        // getChannels().size().
        count = json.getInt("count");
        JSONArray array = json.getJSONArray("channels");
        for (int i = 0; i < array.length(); i++) {
            channels.add(new Channel(array.getJSONObject(i)));
        }
    }

    public int getCount() {
        return count;
    }

    public List<Channel> getChannels() {
        return channels;
    }
}
