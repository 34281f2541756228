/*
 * Polls download progress for the shelf fragment about once per second by posting message 17 to
 * its handler. It idles while refresh is disabled or DownloadRegistry has no tasks.
 */
package com.bridefen.android.screen.phone.shelf;

import android.os.Message;

import com.bridefen.android.down.DownloadRegistry;

/**
 * 获取当前下载状态
 */
class RefreshThread extends Thread {
    final ShelfFragment fragment;

    RefreshThread(ShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        while (true) {
            // Locks this thread object, the same monitor that ShelfFragment notifies under, so
            // those notify calls wake these waits.
            synchronized (this) {
                while (!fragment.refreshEnabled || DownloadRegistry.getInstance(fragment.getActivity()).getTaskCount() <= 0) {
                    // Exit is checked only while idle; onDetach and onDestroy also clear
                    // refreshEnabled, so the loop always comes back here.
                    if (fragment.destroyed)
                        return;
                    try {
                        wait();
                    } catch (InterruptedException e) {
                    }
                }
                Message msg = new Message();
                msg.what = 17;
                fragment.handler.sendMessage(msg);
            }

            synchronized (this) {
                try {
                    wait(1000);
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
