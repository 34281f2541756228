/*
 * Builds an immutable catalogue book from one JSON object. id, title and the skus array are
 * required and throw JSONException when missing, while the other fields fall back to defaults.
 * Each sku is parsed by BookSku, so one bad sku fails the whole book.
 */
package com.bridefen.android.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A book of the store catalogue, read from the server's book pages (not reader.model.Book, the
 * OPF of an opened book). It travels whole in fragment arguments and intents.
 */
public class Book implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int id;

    private final String title;

    private final String coverUrl;

    private final float rating;

    private final Date date;

    private final String description;

    private final List<BookSku> skus = new ArrayList<BookSku>();

    public Book(JSONObject json) throws JSONException {
        id = json.getInt("id");
        title = json.getString("title");
        // optString gives "" for a missing cover, so a book without one has an empty URL rather
        // than null.
        coverUrl = json.optString("cover");
        rating = (float) json.optDouble("rating", 0);
        // Milliseconds since 1970; a missing date gives 0, the epoch itself.
        date = new Date(json.optLong("date"));
        description = json.optString("description");
        JSONArray array = json.getJSONArray("skus");
        for (int i = 0; i < array.length(); i++) {
            skus.add(new BookSku(array.getJSONObject(i)));
        }
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public float getRating() {
        return rating;
    }

    public Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The live list, not a copy, so changes made through it change this book.
     */
    public List<BookSku> getSkus() {
        return skus;
    }
}
