/*
 * Reads and writes the signed-in account as one flat set of preference keys, one key per AppConfig
 * field, and builds the folder paths for data and images under the external storage root.
 * getConfig and save handle the same keys, so a field added to one must be added to the other or
 * it is lost on the next read. Every write uses commit, so the change is on disk when the call
 * returns.
 */
package com.bridefen.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.bridefen.android.models.AppConfig;

/**
 * The account saved on the device (preferences file "account"), and the app's data and image
 * folders on external storage.
 */
public class AccountStore {
    private static final String PREFS = "account";

    /**
     * Every method opens this same private file, so all keys live in one place and clear wipes
     * every one of them.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The saved account; an empty record when none is saved. */
    public static AppConfig getConfig(Context context) {
        SharedPreferences p = prefs(context);
        // A key that was never saved reads back as null, or 0 for credit, so callers always get a
        // record with null fields rather than a null result.
        AppConfig config = new AppConfig();
        config.setUsername(p.getString("username", null));
        config.setPassword(p.getString("password", null));
        config.setUid(p.getString("uid", null));
        config.setPreUid(p.getString("preUid", null));
        config.setThirdPartyId(p.getString("thirdPartyId", null));
        config.setThirdPartyToken(p.getString("thirdPartyToken", null));
        config.setThirdPartyType(p.getString("thirdPartyType", null));
        config.setSessionKey(p.getString("sessionKey", null));
        config.setSessionSecret(p.getString("sessionSecret", null));
        config.setCredit(p.getFloat("credit", 0f));
        return config;
    }

    public static void save(Context context, AppConfig config) {
        // commit writes on the calling thread before returning; its success flag is ignored.
        prefs(context).edit()
                .putString("username", config.getUsername())
                .putString("password", config.getPassword())
                .putString("uid", config.getUid())
                .putString("preUid", config.getPreUid())
                .putString("thirdPartyId", config.getThirdPartyId())
                .putString("thirdPartyToken", config.getThirdPartyToken())
                .putString("thirdPartyType", config.getThirdPartyType())
                .putString("sessionKey", config.getSessionKey())
                .putString("sessionSecret", config.getSessionSecret())
                .putFloat("credit", config.getCredit())
                .commit();
    }

    /**
     * Removes every key, account and session alike, so the next getConfig returns a record with
     * all fields null and credit 0.
     */
    public static void clear(Context context) {
        prefs(context).edit().clear().commit();
    }

    /** Drops the saved session, keeping the account. */
    public static void clearSession(Context context) {
        // Only the two session keys go; username, password, uid, third-party fields and credit
        // stay.
        prefs(context).edit().remove("sessionKey").remove("sessionSecret").commit();
    }

    /**
     * The context is not used; the path depends only on the external storage root, so a root of
     * "/sdcard" gives "/sdcard/bridefen/data".
     */
    public static String getDataDir(Context context) {
        return Environment.getExternalStorageDirectory().getPath() + "/bridefen/data";
    }

    public static String getImageDir(Context context) {
        return Environment.getExternalStorageDirectory().getPath() + "/bridefen/images";
    }
}
