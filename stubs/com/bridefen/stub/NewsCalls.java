/*
 * The news paper's calls of the stub server (stand-in for the news server): channels with their
 * articles, the link table, comments and comment posting, search and article images, from the
 * seed's "paper" key.
 */
package com.bridefen.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Locale;

import javax.imageio.ImageIO;

final class NewsCalls {
    private NewsCalls() {
    }

    static void register(final StubServer server) {
        final JSONObject paper = server.data.optJSONObject("paper");
        server.on("/news/channels", params -> {
            String code = params.get("code");
            JSONArray channels = new JSONArray();
            JSONArray seeded = paper.getJSONArray("channels");
            for (int i = 0; i < seeded.length(); i++) {
                JSONObject channel = seeded.getJSONObject(i);
                if (code != null && !code.equals(channel.getString("code"))) {
                    continue;
                }
                JSONArray items = new JSONArray();
                JSONArray ids = channel.getJSONArray("articles");
                for (int a = 0; a < ids.length(); a++) {
                    items.put(article(server, paper, ids.getInt(a)));
                }
                channels.put(new JSONObject().put("id", channel.getString("id")).put("code", channel.getString("code"))
                        .put("name", channel.getString("name"))
                        .put("newsList", new JSONObject().put("count", items.length()).put("items", items)));
            }
            return new JSONObject().put("count", channels.length()).put("channels", channels);
        });
        server.on("/news/links", params -> new JSONObject().put("links", paper.getJSONArray("links")));
        server.on("/news/comments", params -> new JSONObject().put("comments", comments(paper, params.get("newsId"))));
        server.on("/comment/post", params -> {
            JSONArray comments = comments(paper, params.get("contentid"));
            String user = params.get("uid") == null ? "guest" : params.get("uid");
            JSONArray newest = new JSONArray().put(new JSONObject().put("user", user)
                    .put("time", System.currentTimeMillis()).put("content", params.get("content")));
            for (int i = 0; i < comments.length(); i++) {
                newest.put(comments.get(i));
            }
            paper.getJSONObject("comments").put(params.get("contentid"), newest);
            return new JSONObject().put("code", 200);
        });
        server.on("/news/search", params -> {
            String word = params.get("word").toLowerCase(Locale.ROOT);
            JSONArray items = new JSONArray();
            JSONArray articles = paper.getJSONArray("articles");
            for (int i = 0; i < articles.length(); i++) {
                JSONObject article = articles.getJSONObject(i);
                if (!word.isEmpty() && article.getString("title").toLowerCase(Locale.ROOT).contains(word)) {
                    items.put(article(server, paper, article.getInt("id")));
                }
            }
            return new JSONObject().put("items", items);
        });
        server.on("/news/image", params -> {
            String name = params.get("name");
            BufferedImage image = new BufferedImage(320, 200, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(Color.getHSBColor((name.hashCode() & 0xffff) / 65536f, 0.5f, 0.75f));
            graphics.fillRect(0, 0, 320, 200);
            graphics.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        });
    }

    /** The seeded article, its image (when it has one) addressed on this server. */
    private static JSONObject article(StubServer server, JSONObject paper, int id) throws Exception {
        JSONArray articles = paper.getJSONArray("articles");
        for (int i = 0; i < articles.length(); i++) {
            if (articles.getJSONObject(i).getInt("id") == id) {
                JSONObject article = new JSONObject(articles.getJSONObject(i).toString());
                if (article.has("image")) {
                    article.put("imageUrl", server.url() + "news/image?name=" + article.remove("image"));
                }
                return article;
            }
        }
        throw new IllegalStateException("seed: no article " + id);
    }

    private static JSONArray comments(JSONObject paper, String id) throws Exception {
        JSONArray comments = paper.getJSONObject("comments").optJSONArray(id);
        return comments == null ? new JSONArray() : comments;
    }
}
