/*
 * Turns down_finish broadcasts into badge updates on the visible shelf grid. Each known id extra
 * is read on its own, so one intent can trigger several updates in the order written. A missing
 * extra reads as -1 and, like 0, is skipped. Start and pwd events first reload the shared book
 * list from ShelfStore, so a newly added book has a cell. Events that arrive while the fragment
 * cannot be found by tag are dropped.
 */
package com.bridefen.android.screen.phone.shelf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bridefen.android.data.ShelfStore;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.home.DownloadCommand;

class DownloadReceiver extends BroadcastReceiver {

    /**
     * Source of the fragment manager used to find the shelf fragment on each event.
     */
    final ShelfActivity activity;

    DownloadReceiver(ShelfActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra("start_id", -1);
        if (id > 0) {
            MyApplication.books = new ShelfStore(context).loadBooks();
            dispatchDownloadEvent(DownloadCommand.start, id);
        }

        // complet_id maps to read, which hides the badge and progress bar so that the cover opens
        // the book.
        id = intent.getIntExtra("complet_id", -1);
        if (id > 0) {
            dispatchDownloadEvent(DownloadCommand.read, id);
        }

        id = intent.getIntExtra("pause_id", -1);
        if (id > 0) {
            dispatchDownloadEvent(DownloadCommand.pause, id);
        }

        id = intent.getIntExtra("unzip_id", -1);
        if (id > 0) {
            dispatchDownloadEvent(DownloadCommand.unzip, id);
        }

        // Cancel is dispatched but changes nothing in the grid.
        id = intent.getIntExtra("cancel_id", -1);
        if (id > 0) {
            dispatchDownloadEvent(DownloadCommand.cancel, id);
        }

        id = intent.getIntExtra("pwd_id", -1);
        if (id > 0) {
            MyApplication.books = new ShelfStore(context).loadBooks();
            dispatchDownloadEvent(DownloadCommand.start, id);
        }
    }

    private void dispatchDownloadEvent(DownloadCommand downloadCommand, int bookId) {
        // This tag must match the one that ShelfActivity adds the fragment under.
        ShelfFragment shelfFragment = (ShelfFragment) activity.getSupportFragmentManager().findFragmentByTag("ShelfActivity");
        if (shelfFragment != null) {
            switch (downloadCommand) {
                case start:
                    // The list was reloaded, so a new book gets its cell.
                    shelfFragment.bookAdapter.notifyDataSetChanged();
                    shelfFragment.updateItemState(DownloadState.down, bookId);
                    break;
                case pause:
                    shelfFragment.updateItemState(DownloadState.pause, bookId);
                    break;
                case cancel:
                    break;
                case read:
                    shelfFragment.updateItemState(DownloadState.read, bookId);
                    break;
                case unzip:
                    shelfFragment.updateItemState(DownloadState.unzip, bookId);
                    break;
            }
        }

    }
}
