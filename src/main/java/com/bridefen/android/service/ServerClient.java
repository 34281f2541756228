/*
 * Sends one form-encoded POST to AppConstants.serverUrl plus path and returns the parsed JSON
 * body. Failures fall into three exceptions. NetworkException covers no network and I/O errors.
 * ServerException covers HTTP 5xx and a body that is not JSON. ErrorCodeException covers any other
 * HTTP status and a JSON "code" other than 200. A JSONObject comes back only when both the HTTP
 * status and the body's code signal success.
 */
package com.bridefen.android.service;

import android.content.Context;

import com.bridefen.android.exception.ErrorCodeException;
import com.bridefen.android.exception.NetworkException;
import com.bridefen.android.exception.ServerException;
import com.bridefen.android.screen.phone.DeviceHelper;
import com.bridefen.android.util.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Requests to the store server at AppConstants.serverUrl: a form post answered with JSON whose
 * "code" is 200 on success, otherwise the refusal's code and "message".
 */
public class ServerClient {

    public static JSONObject post(Context context, String path, String... pairs)
            throws NetworkException, ServerException, ErrorCodeException {
        // Checked first, so no connection is attempted without a network.
        if (!DeviceHelper.isNetworkAvailable(context)) {
            throw new NetworkException("No Signal");
        }
        StringBuilder form = new StringBuilder();
        String body;
        try {
            // pairs alternate name and value, and a trailing name without a value is dropped; for
            // example, ("a","1","b") sends only a=1.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                // A null value drops its whole pair, so optional fields such as an absent session
                // are simply not sent.
                if (pairs[i + 1] == null) {
                    continue;
                }
                if (form.length() > 0) {
                    form.append('&');
                }
                // Name and value are both URL-encoded as UTF-8, so "a b&c" is sent as a+b%26c.
                form.append(URLEncoder.encode(pairs[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
            }
            // path is appended directly to serverUrl, with no separator added.
            HttpURLConnection connection = (HttpURLConnection) new URL(AppConstants.serverUrl + path).openConnection();
            // Timeouts are in milliseconds, 15 s to connect and 30 s per read; a timeout is an
            // IOException and so becomes a NetworkException.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            int status = connection.getResponseCode();
            // 5xx is tested before the general non-200 check, so server failures raise
            // ServerException rather than an error code.
            if (status >= 500) {
                throw new ServerException("HTTP " + status + " " + path);
            }
            if (status != HttpURLConnection.HTTP_OK) {
                throw new ErrorCodeException(status, "HTTP " + status + " " + path);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads to the end of the stream and decodes only the complete body, so a UTF-8
            // character split across buffers still decodes correctly.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            body = bytes.toString("UTF-8");
        } catch (IOException e) {
            throw new NetworkException(String.valueOf(e));
        }
        try {
            JSONObject answer = new JSONObject(body);
            // A body without "code" counts as success, because the default is 200.
            int code = answer.optInt("code", 200);
            if (code != 200) {
                throw new ErrorCodeException(code, answer.optString("message"));
            }
            return answer;
        } catch (JSONException e) {
            throw new ServerException("unreadable answer from " + path);
        }
    }
}
