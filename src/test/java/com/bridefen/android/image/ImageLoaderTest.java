/*
 * Checks that ImageLoader delivers a cover to two views that ask for the same key and URL while
 * the first fetch is still in flight. A local HTTP server sends headers at once but holds the body
 * until the test releases it. The two latches order the steps: the second request is made only
 * after the first has reached the server, and the body flows only after both requests are made.
 */
package com.bridefen.android.image;

import android.content.Context;
import android.widget.ImageView;

import com.bridefen.android.screen.phone.PhoneApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

/** Covers fetched from the server into the views that ask for them (decoded as a device decodes them). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    @Test
    public void aCoverAskedForWhileItIsStillBeingFetchedShowsInBothViews() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 90 by 120 all-black PNG, encoded once and served as the cover body.
        ImageIO.write(new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB), "png", png);
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover", exchange -> {
            // The full length is sent before the wait, so the client sees a started response whose
            // body has not arrived yet.
            exchange.sendResponseHeaders(200, png.size());
            asked.countDown();
            try {
                release.await(10, TimeUnit.SECONDS); // a slow line: the body comes later
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png.toByteArray());
            }
        });
        server.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cover";
            ImageLoader loader = new ImageLoader(app);
            ImageView first = new ImageView(app);
            ImageView second = new ImageView(app);
            loader.loadImage("race", url, first);
            // Blocks until the first request has reached the server, so the second one overlaps
            // it.
            asked.await(10, TimeUnit.SECONDS);
            Thread.sleep(200);
            // Same key and URL as the first call, made while the first fetch waits for its body.
            loader.loadImage("race", url, second);
            Thread.sleep(200);
            // Only now does the server send the body, so both requests must be served from that
            // one slow response or a later fetch.
            release.countDown();
            // The test passes only when both views end up holding a drawable.
            PhoneApp.until(() -> first.getDrawable() != null && second.getDrawable() != null);
        } finally {
            // Runs in finally with no delay, so the port is freed even when the test fails.
            server.stop(0);
        }
    }
}
