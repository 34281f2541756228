/*
 * Stores the current activity's screen metrics in static fields, so that code without a reference
 * to the activity can read them. updateScreenMetrics must run first.
 */
package com.bridefen.android.screen.phone;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen metrics of the current activity: density is the screen's dots per inch, so that
 * density * dp / 160 gives pixels.
 */
public class NetworkUtils {
    public static float density;
    public static int screenWidth;

    public static void updateScreenMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // This is densityDpi, not the scale factor; for example, at 320 dpi, 10 dp gives 320 × 10
        // / 160 = 20 px.
        density = metrics.densityDpi;
        screenWidth = metrics.widthPixels;
    }
}
