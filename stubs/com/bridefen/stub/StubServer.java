/*
 * Stand-in for the store and news server, which can't be had: a small HTTP server (the JDK's
 * com.sun.net.httpserver) on 127.0.0.1, keeping its state in memory, seeded from stubs/seed.json.
 * Tests and the start command start it on a free port and point util.AppConstants at it.
 * Each area registers its calls in its own class; stubs/README.md lists every call.
 */
package com.bridefen.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class StubServer {

    /** One call: the request's parameters (query and form body) in, the answer out. */
    public interface Call {
        /** Answers a JSONObject/JSONArray (sent as JSON), a byte[] (sent as is) or null (404). */
        Object answer(Map<String, String> params) throws Exception;
    }

    private final HttpServer http;

    /** The server's state, seeded from stubs/seed.json; calls read and change it. */
    public final JSONObject data;

    private StubServer(HttpServer http, JSONObject data) {
        this.http = http;
        this.data = data;
    }

    /** Starts the server on 127.0.0.1 with a free port. */
    public static StubServer start() throws IOException {
        byte[] seed = Files.readAllBytes(new File("stubs/seed.json").toPath());
        JSONObject data;
        try {
            data = new JSONObject(new String(seed, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IOException("stubs/seed.json: " + e.getMessage(), e);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        StubServer server = new StubServer(http, data);
        // each area of calls registers itself here
        StoreCalls.register(server);
        NewsCalls.register(server);
        AccountCalls.register(server);
        DownloadCalls.register(server);
        http.start();
        return server;
    }

    /** The base address, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves a call under /path. */
    public void on(String path, final Call call) {
        http.createContext(path, exchange -> {
            try {
                Object answer;
                synchronized (StubServer.this) {
                    answer = call.answer(params(exchange));
                }
                if (answer == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else if (answer instanceof byte[]) {
                    send(exchange, 200, "application/octet-stream", (byte[]) answer);
                } else {
                    send(exchange, 200, "application/json; charset=utf-8",
                            answer.toString().getBytes(StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    /** Reads a file of stubs/ (cover images, book packages). */
    public static byte[] file(String name) throws IOException {
        File f = new File("stubs", name);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        params.put("_path", exchange.getRequestURI().getPath());
        addPairs(params, exchange.getRequestURI().getRawQuery());
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            addPairs(params, body.toString(StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void addPairs(Map<String, String> params, String pairs) {
        if (pairs == null || pairs.isEmpty()) {
            return;
        }
        for (String pair : pairs.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
