/*
 * Parses one order option; type, fee, period and description are all required, so any missing
 * field throws JSONException.
 */
package com.bridefen.android.models;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One way to order: payment type ("ali", "cup", "vcpay", "iab", "iap"), fee (0 for a free order),
 * period ("onetime", "monthly", "quarter", "halfyear", "year") and a description that ends with
 * its validity ("Duration ..." / "有效期...").
 */
public class OrderItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String type;
    private final Float fee;
    private final String period;
    private final String description;

    public OrderItem(JSONObject json) throws JSONException {
        type = json.getString("type");
        // getDouble narrowed to float and boxed: a fee of 12.5 becomes Float 12.5f, never null.
        fee = Float.valueOf((float) json.getDouble("fee"));
        period = json.getString("period");
        description = json.getString("description");
    }

    public String getType() {
        return type;
    }

    public Float getFee() {
        return fee;
    }

    public String getPeriod() {
        return period;
    }

    public String getDescription() {
        return description;
    }
}
