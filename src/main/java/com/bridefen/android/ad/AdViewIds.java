/*
 * Holds six int constants, 2131361792 through 2131361797, each used once and equal to its name's
 * number, with 2131361797 declared first.
 */
package com.bridefen.android.ad;

public final class AdViewIds {

    public static final int resId2131361797 = 2131361797;

    public static final int resId2131361792 = 2131361792;

    public static final int resId2131361793 = 2131361793;

    public static final int resId2131361794 = 2131361794;

    public static final int resId2131361795 = 2131361795;

    public static final int resId2131361796 = 2131361796;

}
