/*
 * The download calls of the stub server (stand-in for the store server's downloads): a SKU's
 * payment options, the download request (which checks a key-protected SKU's key and a priced
 * SKU's order) and the book package, a zip of the reader's sample book (src/main/assets/default/)
 * made at request time. State: the seed's "download" key ("keys", "orders"; a SKU in neither is
 * free); a test may set "hold" to keep the package waiting, and notify the server when it clears it.
 */
package com.bridefen.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class DownloadCalls {
    private DownloadCalls() {
    }

    static void register(final StubServer server) {
        final JSONObject download = server.data.optJSONObject("download");
        final JSONObject keys = download.optJSONObject("keys");
        final JSONObject orders = download.optJSONObject("orders");
        final JSONObject tickets = new JSONObject();
        server.on("/download/orders", params -> {
            JSONObject order = orders.optJSONObject(params.get("sku"));
            if (order == null) {
                return new JSONObject().put("code", 404).put("message", "This book is not for sale");
            }
            return new JSONObject().put("code", 200).put("orders", order.getJSONArray("orders"));
        });
        server.on("/download/request", params -> {
            String sku = params.get("sku");
            String message = "";
            if (keys.has(sku)) {
                JSONObject key = keys.getJSONObject(sku);
                // a key order carries the typed key as its fee
                if (!"key".equals(params.get("OrderMethod")) || !key.getString("key").equals(params.get("fee"))) {
                    return new JSONObject().put("code", 403).put("message", key.getString("refused"));
                }
                message = key.getString("accepted");
            } else if (orders.has(sku) && !ordered(orders.getJSONObject(sku), params)) {
                return new JSONObject().put("code", 402).put("message", "This book has not been paid for");
            }
            String ticket = UUID.randomUUID().toString();
            tickets.put(ticket, sku);
            return new JSONObject().put("code", 200).put("message", message)
                    .put("url", server.url() + "download/package?sku=" + sku + "&ticket=" + ticket);
        });
        server.on("/download/package", params -> {
            String sku = params.get("sku");
            boolean free = !keys.has(sku) && !orders.has(sku);
            if (!free && !sku.equals(tickets.optString(String.valueOf(params.get("ticket"))))) {
                return null;
            }
            // a slow line: while "hold" is set the package waits (the server's other calls wait with it)
            while (download.optBoolean("hold")) {
                server.wait();
            }
            return zip(new File("src/main/assets/default"));
        });
    }

    /** A free order (type 17) needs a free option; a store purchase (type 21) a receipt for the SKU's product. */
    private static boolean ordered(JSONObject order, Map<String, String> params) throws Exception {
        if ("17".equals(params.get("type"))) {
            JSONArray options = order.getJSONArray("orders");
            for (int i = 0; i < options.length(); i++) {
                if (options.getJSONObject(i).getDouble("fee") == 0) {
                    return true;
                }
            }
            return false;
        }
        String receipt = params.get("OutReceipt");
        return "21".equals(params.get("type")) && receipt != null
                && new JSONObject(receipt).optString("productId").equals(order.getString("priceCode"));
    }

    private static byte[] zip(File root) throws IOException {
        if (!root.isDirectory()) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            add(out, root, "");
        }
        return bytes.toByteArray();
    }

    private static void add(ZipOutputStream out, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                add(out, file, prefix + file.getName() + "/");
            } else {
                out.putNextEntry(new ZipEntry(prefix + file.getName()));
                out.write(Files.readAllBytes(file.toPath()));
                out.closeEntry();
            }
        }
    }
}
