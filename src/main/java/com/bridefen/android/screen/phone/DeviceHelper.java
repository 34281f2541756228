/*
 * Prepares the device at start-up: it sets the book and cover folder paths and creates those
 * folders on external storage. It also refreshes the screen metrics and checks for a network
 * connection.
 */
package com.bridefen.android.screen.phone;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.bridefen.android.util.AppConstants;

import java.io.File;

/**
 * Start-up checks of the device: the app's folders on external storage, screen metrics and the
 * network.
 */
public class DeviceHelper {

    public static void prepare() {
        // Both folders sit under one root, giving for example <storage>/bridefen/books/ and
        // <storage>/bridefen/covers/.
        String root = Environment.getExternalStorageDirectory().getPath() + "/bridefen/";
        AppConstants.bookDirectory = root + "books/";
        AppConstants.coverDirectory = root + "covers/";
        // mkdirs creates any missing parents too, including the bridefen folder itself.
        new File(AppConstants.bookDirectory).mkdirs();
        new File(AppConstants.coverDirectory).mkdirs();
    }

    public static void attach(Activity activity) {
        // Fills NetworkUtils' static density and width from this activity's display.
        NetworkUtils.updateScreenMetrics(activity);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Returns false when there is no active network at all, and also when the network exists
        // but is not yet connected.
        return info != null && info.isConnected();
    }
}
