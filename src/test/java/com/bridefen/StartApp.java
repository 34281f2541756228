/*
 * Runs one of three launcher activities by hand under Robolectric on a 360 by 640 dp screen. The
 * stub server is started first when the chosen start needs it. AppDriver then follows the started
 * activities with 3-second settles, prints the top one and its texts, and saves a native-graphics
 * screenshot. The server is stopped whatever happens.
 */
package com.bridefen;

import android.app.Activity;

import com.bridefen.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (README): runs one launcher activity under Robolectric, with the stub server
 * where the start needs it, lets it settle, prints the top activity and its texts and writes
 * target/start-NAME.png. Choose the start with -Dstart=phone|reader|paper.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Without the property, the phone start runs.
        String name = System.getProperty("start", "phone");
        String launcher;
        // Only the reader start runs without the server.
        boolean needsServer = true;
        switch (name) {
            case "phone":
                launcher = "com.bridefen.android.screen.phone.resources.StartActivity";
                break;
            case "reader":
                launcher = "com.bridefen.android.pad.test.StartActivity";
                needsServer = false;
                break;
            case "paper":
                launcher = "com.bridefen.android.pad.test.StartPaperActivity";
                break;
            default:
                // An unknown name fails here, before any server is started.
                throw new IllegalArgumentException("-Dstart=phone|reader|paper, not " + name);
        }
        // TestServer also marks external storage as mounted, so the reader start runs with
        // Robolectric's default storage state instead.
        StubServer server = needsServer ? TestServer.start() : null;
        try {
            Activity top = AppDriver.launch(Class.forName(launcher).asSubclass(Activity.class), 3000);
            System.out.println("top activity: " + top.getClass().getName());
            for (String text : AppDriver.texts(top)) {
                System.out.println("text: " + text);
            }
            // The path is relative to the working directory, normally the project root under
            // Maven.
            File png = new File("target/start-" + name + ".png");
            AppDriver.screenshot(top, png);
            System.out.println("screen: " + png.getAbsolutePath());
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }
}
