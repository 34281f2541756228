/*
 * Turns download broadcasts into home-screen updates. Each extra such as "start_id" or "pause_id"
 * that carries a positive id triggers its own branch, and each branch ends in refreshFragments.
 * One intent can carry several of these extras, so several branches may run in sequence during one
 * call. The start branch and the password branch first reload the shared MyApplication.books list
 * from ShelfStore, so the refresh that follows sees the new shelf state.
 */
package com.bridefen.android.screen.phone.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.bridefen.android.data.ShelfStore;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.resources.R;

/**
 * Created with the home activity, which it uses to find fragments and update the download
 * indicator.
 */
class DownloadReceiver extends BroadcastReceiver {
    final HomeActivity activity;

    DownloadReceiver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra reads as -1, and only ids above zero count, so an id of 0 is treated the
        // same as an absent one.
        int startId = intent.getIntExtra("start_id", -1);
        if (startId > 0) {
            // The reload must come before the refresh, or the fragments would redraw from the old
            // book list.
            MyApplication.books = new ShelfStore(context).loadBooks();
            this.refreshFragments(DownloadCommand.start, startId);
        }
        int completeId = intent.getIntExtra("complet_id", -1);
        if (completeId > 0) {
            String completeName = intent.getStringExtra("complete_name");
            // The name goes through String.valueOf, so a missing name prints as "null" rather than
            // throwing.
            Toast.makeText(context, new StringBuilder(String.valueOf(completeName)).append(context.getString(R.string.down_finish)).toString(), Toast.LENGTH_LONG).show();
            this.refreshFragments(DownloadCommand.read, completeId);
        }

        int pauseId = intent.getIntExtra("pause_id", -1);
        if (pauseId > 0) {
            String pauseReason = intent.getStringExtra("pause_reason");
            // The pause reason comes from the sender and is shown exactly as received.
            Toast.makeText(context, pauseReason, Toast.LENGTH_LONG).show();
            this.refreshFragments(DownloadCommand.pause, pauseId);
        }

        int unzipId = intent.getIntExtra("unzip_id", -1);
        if (unzipId > 0) {
            this.refreshFragments(DownloadCommand.unzip, unzipId);
        }

        int cancelId = intent.getIntExtra("cancel_id", -1);
        if (cancelId > 0) {
            this.refreshFragments(DownloadCommand.cancel, cancelId);
        }

        int pwdId = intent.getIntExtra("pwd_id", -1);
        if (pwdId > 0) {
            String pwdMessage = intent.getStringExtra("pwd_message");
            // This toast is short, while the completion and pause toasts are long.
            Toast.makeText(context, pwdMessage, Toast.LENGTH_SHORT).show();
            MyApplication.books = new ShelfStore(context).loadBooks();
            this.refreshFragments(DownloadCommand.start, pwdId);
        }
        int deleteId = intent.getIntExtra("delete", -1);
        if (deleteId > 0) {
            this.refreshFragments(DownloadCommand.start, pwdId);
        }
    }

    // Refreshes the store and detail fragments, whichever are currently attached
    private void refreshFragments(DownloadCommand status, int bookId) {
        // Runs before the fragment lookups, so the activity's download indicator updates even when
        // neither fragment is attached.
        activity.updateDownloadVisibility();
        // The tags storeTag and detailTag must match those used when the activity attaches these
        // fragments. The casts assume those fragment types.
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag(HomeActivity.storeTag);
        // A null lookup means the store fragment is not attached, so only the detail half runs.
        if (fragment != null) {
            ((BookGridFragment) fragment).hideProgressAndRefresh();
        }
        fragment = activity.getSupportFragmentManager()
                .findFragmentByTag(HomeActivity.detailTag);
        if (fragment != null) {
            ((BookDetailsFragment) fragment).refreshDownloadButton();
        }
    }
}
