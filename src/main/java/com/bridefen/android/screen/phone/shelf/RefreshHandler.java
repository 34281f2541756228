/*
 * Receives the polling thread's messages on the looper of the thread that built the fragment, so
 * grid views are updated there and not on the polling thread.
 */
package com.bridefen.android.screen.phone.shelf;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final ShelfFragment fragment;

    RefreshHandler(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // 17: progress refresh message
        if (msg.what == 17) {
            fragment.refreshProgress();
        }
    }
}
