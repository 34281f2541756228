/*
 * All fields are static, so their values last only while the process lives and are shared by every
 * caller without synchronization.
 */
package com.bridefen.android.service;

/**
 * The session of the account logged on now; AccountService fills it from each log-on answer.
 */
public class SessionState {
    public static String uid;
    public static String username;
    public static String sessionToken;
    public static String password;
    /** Type of the ad event the reader records when it returns after an ad. */
    public static final String AD_EVENT_TYPE = "ad_view";
}
