/*
 * Parses the orders array into OrderItems in server order; a missing array or any bad item throws.
 */
package com.bridefen.android.models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The ways a priced SKU can be ordered, as the server offers them.
 */
public class OrderList implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The reference is final but the contents are not: filtering through getItems changes what
     * every later caller sees.
     */
    private final List<OrderItem> items = new ArrayList<OrderItem>();

    public OrderList(JSONObject json) throws JSONException {
        JSONArray array = json.getJSONArray("orders");
        for (int i = 0; i < array.length(); i++) {
            items.add(new OrderItem(array.getJSONObject(i)));
        }
    }

    /** The options; a list the order screen filters in place. */
    public List<OrderItem> getItems() {
        return items;
    }
}
