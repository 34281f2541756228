/*
 * Sets up the app's environment against the stub server. It starts the server, sets AppConstants'
 * server URL to it and marks external storage as mounted. The caller owns the returned server and
 * must stop it.
 */
package com.bridefen;

import android.os.Environment;

import com.bridefen.android.util.AppConstants;
import com.bridefen.stub.StubServer;

import org.robolectric.shadows.ShadowEnvironment;

/** Starts the stub server and points the app's server setting at it, on a device whose storage card is in. */
public final class TestServer {
    private TestServer() {
    }

    public static StubServer start() throws Exception {
        StubServer server = StubServer.start();
        // The server's URL is known only after it has started, hence this order.
        AppConstants.setServerUrl(server.url());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return server;
    }
}
