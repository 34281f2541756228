/*
 * The store's calls of the stub server (stand-in for the store server): channels, pages of a
 * channel's books, comments, reviews and cover images, from the seed's "store" key.
 */
package com.bridefen.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

final class StoreCalls {
    private StoreCalls() {
    }

    static void register(final StubServer server) {
        final JSONObject store = server.data.optJSONObject("store");
        server.on("/store/channels", params -> {
            JSONArray channels = new JSONArray();
            JSONArray seeded = store.getJSONArray("channels");
            for (int i = 0; i < seeded.length(); i++) {
                JSONObject channel = seeded.getJSONObject(i);
                channels.put(new JSONObject().put("code", channel.getString("code")).put("name", channel.getString("name")));
            }
            return new JSONObject().put("newsChannel", store.getString("newsChannel")).put("channels", channels);
        });
        server.on("/store/books", params -> {
            JSONArray ids = null;
            JSONArray seeded = store.getJSONArray("channels");
            for (int i = 0; i < seeded.length(); i++) {
                if (seeded.getJSONObject(i).getString("code").equals(params.get("channel"))) {
                    ids = seeded.getJSONObject(i).getJSONArray("books");
                }
            }
            if (ids == null) {
                return null;
            }
            int start = Integer.parseInt(params.get("start"));
            int end = Math.min(ids.length(), start + Integer.parseInt(params.get("count")));
            JSONArray books = new JSONArray();
            for (int i = start; i < end; i++) {
                books.put(book(server, store, ids.getInt(i)));
            }
            return new JSONObject().put("total", ids.length()).put("books", books);
        });
        server.on("/store/comments", params ->
                new JSONObject().put("comments", comments(store, params.get("id"))));
        server.on("/store/review", params -> {
            String user = params.containsKey("user") && !params.get("user").isEmpty() ? params.get("user") : params.get("uid");
            JSONArray comments = comments(store, params.get("id"));
            JSONObject comment = new JSONObject().put("user", user).put("time", System.currentTimeMillis())
                    .put("content", params.get("text")).put("rating", Float.parseFloat(params.get("rating")))
                    .put("type", Integer.parseInt(params.get("type")));
            JSONArray newest = new JSONArray().put(comment);
            for (int i = 0; i < comments.length(); i++) {
                newest.put(comments.get(i));
            }
            store.getJSONObject("comments").put(params.get("id"), newest);
            return new JSONObject();
        });
        server.on("/image/", params -> {
            int id = Integer.parseInt(params.get("_path").substring("/image/".length()));
            BufferedImage image = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(Color.getHSBColor(id * 0.17f % 1, 0.45f, 0.8f));
            graphics.fillRect(0, 0, 90, 120);
            graphics.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        });
    }

    /** The seeded book with its cover and package addresses on this server. */
    private static JSONObject book(StubServer server, JSONObject store, int id) throws Exception {
        JSONArray books = store.getJSONArray("books");
        for (int i = 0; i < books.length(); i++) {
            if (books.getJSONObject(i).getInt("id") == id) {
                JSONObject book = new JSONObject(books.getJSONObject(i).toString()).put("cover", server.url() + "image/" + id);
                JSONArray skus = book.getJSONArray("skus");
                for (int s = 0; s < skus.length(); s++) {
                    skus.getJSONObject(s).put("url", server.url() + "download/package?sku=" + skus.getJSONObject(s).getInt("id"));
                }
                return book;
            }
        }
        throw new IllegalStateException("seed: no book " + id);
    }

    private static JSONArray comments(JSONObject store, String id) throws Exception {
        JSONArray comments = store.getJSONObject("comments").optJSONArray(id);
        return comments == null ? new JSONArray() : comments;
    }
}
