package com.bridefen;

import com.bridefen.stub.StubServer;

/** Starts the stub server and points the app's server setting at it. */
public final class TestServer {
    private TestServer() {
    }

    public static StubServer start() throws Exception {
        StubServer server = StubServer.start();
        // the app's one server setting (util.AppConstants) is pointed here once that class compiles
        return server;
    }
}
