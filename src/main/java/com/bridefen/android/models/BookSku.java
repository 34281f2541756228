/*
 * Parses one sku object: id and url are required and throw JSONException when missing, and every
 * other field takes a default.
 */
package com.bridefen.android.models;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One sellable edition of a book: its price (0 for a free one), whether it needs a key, and the
 * package to download.
 */
public class BookSku implements Serializable {

    private static final long serialVersionUID = 1L;

    private final int id;

    private final float fee;

    /** "1" for a key-protected edition. */
    private final String passwordFlag;

    private final float rating;

    /** Package size in bytes. */
    private final Long size;

    private final String priceCode;

    private final String url;

    public BookSku(JSONObject json) throws JSONException {
        id = json.getInt("id");
        // A missing fee reads as 0, the free case.
        fee = (float) json.optDouble("fee", 0);
        // Defaults to "0", so a missing flag never equals "1".
        passwordFlag = json.optString("password", "0");
        rating = (float) json.optDouble("rating", 0);
        // Boxed from optLong, so a missing size is 0, never null.
        size = Long.valueOf(json.optLong("size"));
        // Empty string when absent.
        priceCode = json.optString("priceCode");
        url = json.getString("url");
    }

    public int getId() {
        return id;
    }

    public float getFee() {
        return fee;
    }

    public String getPasswordFlag() {
        return passwordFlag;
    }

    public float getRating() {
        return rating;
    }

    public Long getSize() {
        return size;
    }

    public String getPriceCode() {
        return priceCode;
    }

    public String getUrl() {
        return url;
    }
}
