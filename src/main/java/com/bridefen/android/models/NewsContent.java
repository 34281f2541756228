/*
 * Holds an article read from the server's JSON and carries it in two other forms. As a Parcelable
 * it travels in intents, so writeToParcel and the private Parcel constructor must handle the seven
 * fields in exactly the same order. toJson gives the form kept on the device, which the JSON
 * constructor reads back.
 */
package com.bridefen.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

/**
 * One article of the news paper, as the server sends it. It travels whole in intents (the saved
 * article screen) and is kept as JSON among the favourites on the device.
 */
public class NewsContent implements Parcelable {

    /**
     * Parcelable requires this, so Android can rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<NewsContent> CREATOR = new Parcelable.Creator<NewsContent>() {
        public NewsContent createFromParcel(Parcel in) {
            return new NewsContent(in);
        }

        public NewsContent[] newArray(int size) {
            return new NewsContent[size];
        }
    };

    private final int id;

    private final String title;

    private final String source;

    private final Date date;

    private final String body;

    /** Null when the article has no image. */
    private final String imageUrl;

    private final String link;

    public NewsContent(JSONObject json) throws JSONException {
        id = json.getInt("id");
        title = json.getString("title");
        source = json.optString("source");
        // A missing date becomes 0, the epoch.
        date = new Date(json.optLong("date"));
        body = json.optString("body");
        // isNull is true both for a missing key and for an explicit JSON null, and either gives a
        // null imageUrl.
        imageUrl = json.isNull("imageUrl") ? null : json.getString("imageUrl");
        link = json.optString("link");
    }

    private NewsContent(Parcel in) {
        id = in.readInt();
        title = in.readString();
        source = in.readString();
        date = new Date(in.readLong());
        body = in.readString();
        // readString returns the null that writeString wrote, so an article without an image keeps
        // imageUrl null.
        imageUrl = in.readString();
        link = in.readString();
    }

    /** The same fields under the same names as the server's JSON. */
    public JSONObject toJson() throws JSONException {
        // put with a null value removes the key, so a null imageUrl is left out and the JSON
        // constructor reads it back as null.
        return new JSONObject().put("id", id).put("title", title).put("source", source)
                .put("date", date.getTime()).put("body", body).put("imageUrl", imageUrl).put("link", link);
    }

    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(title);
        out.writeString(source);
        // The date travels as its millisecond value and is rebuilt as a new Date on the other
        // side.
        out.writeLong(date.getTime());
        out.writeString(body);
        out.writeString(imageUrl);
        out.writeString(link);
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public Date getDate() {
        return date;
    }

    public String getBody() {
        return body;
    }

    /** The article text, the same as getBody(). */
    public String getContent() {
        return body;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }
}
