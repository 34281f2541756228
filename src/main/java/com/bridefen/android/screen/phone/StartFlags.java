/*
 * Two static flags, both false by default, so the start goes to the store unless both are set.
 */
package com.bridefen.android.screen.phone;

/**
 * Start-up switches: when both are on, the start goes to the news paper instead of the store.
 */
public class StartFlags {
    public static boolean redirectEnabled;
    public static boolean redirectReady;
}
