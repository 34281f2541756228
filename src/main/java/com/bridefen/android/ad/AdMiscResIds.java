/*
 * Holds 35 named int constants, each equal to the number in its name and fixed at compile time.
 * Their values are exactly 2131427328 through 2131427362, each once, declared in no numeric order.
 */
package com.bridefen.android.ad;

public final class AdMiscResIds {
    /**
     * Starting mid-range at 2131427353 shows the order is arbitrary: the lowest value, 2131427328,
     * is declared further down, and the highest, 2131427362, sits near the middle.
     */
    public static final int resId2131427353 = 2131427353;
    public static final int resId2131427354 = 2131427354;
    public static final int resId2131427359 = 2131427359;
    public static final int resId2131427344 = 2131427344;
    public static final int resId2131427345 = 2131427345;
    public static final int resId2131427342 = 2131427342;
    public static final int resId2131427343 = 2131427343;
    public static final int resId2131427341 = 2131427341;
    public static final int resId2131427358 = 2131427358;
    public static final int resId2131427349 = 2131427349;
    public static final int resId2131427351 = 2131427351;
    public static final int resId2131427347 = 2131427347;
    public static final int resId2131427350 = 2131427350;
    public static final int resId2131427348 = 2131427348;
    public static final int resId2131427346 = 2131427346;
    public static final int resId2131427355 = 2131427355;
    public static final int resId2131427362 = 2131427362;
    public static final int resId2131427361 = 2131427361;
    public static final int resId2131427328 = 2131427328;
    public static final int resId2131427329 = 2131427329;
    public static final int resId2131427352 = 2131427352;
    public static final int resId2131427331 = 2131427331;
    public static final int resId2131427330 = 2131427330;
    public static final int resId2131427332 = 2131427332;
    public static final int resId2131427356 = 2131427356;
    public static final int resId2131427357 = 2131427357;
    public static final int resId2131427333 = 2131427333;
    public static final int resId2131427335 = 2131427335;
    public static final int resId2131427336 = 2131427336;
    public static final int resId2131427334 = 2131427334;
    public static final int resId2131427337 = 2131427337;
    public static final int resId2131427338 = 2131427338;
    public static final int resId2131427339 = 2131427339;
    public static final int resId2131427340 = 2131427340;
    /**
     * 2131427360 is the last one declared; with it every value from 2131427328 to 2131427362 has a
     * name, since the 35 fields match the 35 numbers in that span.
     */
    public static final int resId2131427360 = 2131427360;
}
