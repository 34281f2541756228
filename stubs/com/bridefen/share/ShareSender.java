package com.bridefen.share;

import android.content.Context;

/**
 * Stand-in for the share targets' services (the weibo/SNS clients of the share module, which can't
 * be had here). It accepts every share for a known target (1..7) and posts nothing.
 */
public final class ShareSender {

    private ShareSender() {
    }

    public static boolean send(Context context, int target, String text, String imagePath) {
        return target >= 1 && target <= 7;
    }
}
