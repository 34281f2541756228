/*
 * Holds the app's feature switches as static fields, plus a small store of named settings in a
 * private preferences file. The get and save methods open the preferences on every call and use
 * fixed defaults: an empty string or false. resetConfig clears both the file and the static test
 * fields. testConfigKeys lists the keys that the test-config screen reads and writes through these
 * methods.
 */
package com.bridefen.android.screen.phone;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * The app's switches, and the key-value settings of the test-config screen (kept in the
 * preferences file "app_config"). Not the account: that is models.AppConfig.
 */
public class AppConfig {

	/** Home shows the news button. */
	public static boolean showNews = true;
	/** Book details show the comment button. */
	public static boolean commentEnabled = true;
	/** A free download: 0 asks to log in first, 2 offers login or direct download, other values download at once. */
	public static int downloadMode = 1;
	/** Buying asks to log in first. */
	public static boolean buyNeedsLogin = true;

	/** Payment channels offered on the order screen. */
	public static boolean iabEnabled = true;
	/**
	 * Each of these switches enables one payment channel, in the same way as iabEnabled.
	 */
	public static boolean aliEnabled = true;
	public static boolean cupEnabled = true;
	public static boolean vcpayEnabled = true;
	/** Alipay prices are shown in yuan in every language. */
	public static boolean aliYuanPrice = false;

	/** Language of prices and order labels: "cn", "tw" or "en". */
	public static String language = "en";
	/** 1 landscape, 2 portrait, 3 sensor landscape, 4 sensor portrait, other values follow the sensor. */
	public static int orientationMode = 0;

	/** Rows of the settings list. */
	public static boolean testMenuEnabled = true;
	public static boolean debugMenuEnabled = true;
	public static boolean readMenuEnabled = true;

	/** Keys of the test-config screen: ten switches, then three texts. */
	public static String[] testConfigKeys = { "test_flag_1", "test_flag_2", "test_flag_3", "test_flag_4",
			"test_flag_5", "test_flag_6", "test_flag_7", "test_flag_8", "test_flag_9", "test_flag_10",
			"test_value_1", "test_value_2", "test_value_3" };

	/**
	 * Static copies of the test settings; resetConfig sets them back to false and null along with
	 * the file.
	 */
	public static boolean firstTestFlag, secondTestFlag, thirdTestFlag, fourthTestFlag, fifthTestFlag,
			sixthTestFlag, seventhTestFlag, eighthTestFlag, ninthTestFlag, tenthTestFlag;
	public static String firstTestValue, secondTestValue, thirdTestValue;

	private static final String PREFS = "app_config";

	/**
	 * Reads versionName from the package manager. Returns an empty string if the package lookup
	 * fails.
	 */
	public static String getAppVersion(final Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/**
	 * MODE_PRIVATE keeps the file readable only by this app; every call reopens the same file by
	 * name.
	 */
	private static SharedPreferences prefs(final Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * A key that was never saved, or was removed by resetConfig, reads as an empty string, not
	 * null.
	 */
	public static String getStringConfig(final Context context, final String key) {
		return prefs(context).getString(key, "");
	}

	/**
	 * A key that was never saved reads as false.
	 */
	public static boolean getBooleanConfig(final Context context, final String key) {
		return prefs(context).getBoolean(key, false);
	}

	public static void saveStringConfig(final Context context, final String key, final String value) {
		// commit writes to disk synchronously on the calling thread before returning.
		prefs(context).edit().putString(key, value).commit();
	}

	public static void saveBooleanConfig(final Context context, final String key, final boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	/** Drops every saved setting, so each reads its default again. */
	public static void resetConfig(final Context context) {
		// The file is cleared first, then the static fields, so the saved and in-memory test
		// values are both back at their defaults.
		prefs(context).edit().clear().commit();
		firstTestFlag = secondTestFlag = thirdTestFlag = fourthTestFlag = fifthTestFlag = false;
		sixthTestFlag = seventhTestFlag = eighthTestFlag = ninthTestFlag = tenthTestFlag = false;
		firstTestValue = secondTestValue = thirdTestValue = null;
	}
}
