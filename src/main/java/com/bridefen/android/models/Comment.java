/*
 * Parses one comment object; user, time and content are all required, and each throws
 * JSONException when missing.
 */
package com.bridefen.android.models;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * One reader's comment on a book: who wrote it, when and what.
 */
public class Comment {

    private final String userName;

    private final Date time;

    private final String content;

    public Comment(JSONObject json) throws JSONException {
        userName = json.getString("user");
        // time is in milliseconds since 1970 and goes straight into Date.
        time = new Date(json.getLong("time"));
        content = json.getString("content");
    }

    public String getUserName() {
        return userName;
    }

    public Date getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
