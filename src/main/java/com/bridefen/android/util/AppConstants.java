/*
 * Holds the app-wide server address and folders as mutable statics. imageBaseUrl is derived from
 * serverUrl, so the two stay in step only when the address is changed through setServerUrl.
 */
package com.bridefen.android.util;

/**
 * The app's constants: the server address (the one server setting), the image address derived
 * from it and the folder that downloaded books are unpacked into.
 */
public class AppConstants {

    /** The store server's base address, ending in "/". */
    public static String serverUrl = "http://localhost/";

    /** Book icons are served as imageBaseUrl + book id. */
    public static String imageBaseUrl = serverUrl + "image/";

    /** Each downloaded book is unpacked into bookDirectory + its SKU id; set by DeviceHelper.prepare. */
    public static String bookDirectory;

    /** Shelf covers are kept as coverDirectory + book id + "/" + SKU id; set by DeviceHelper.prepare. */
    public static String coverDirectory;

    /**
     * Sets both fields together. url should end in "/", since "image/" is appended directly: an
     * address ending in "x/" gives one ending in "x/image/".
     */
    public static void setServerUrl(String url) {
        serverUrl = url;
        imageBaseUrl = url + "image/";
    }
}
