/*
 * Switches a book's download between paused and running when its badge is clicked. It updates the
 * badge tag and drawable first, then asks the fragment to change the task.
 */
package com.bridefen.android.screen.phone.shelf;

import android.view.View;

import com.bridefen.android.screen.phone.resources.R;

class PauseResumeListener implements View.OnClickListener {
    final BookAdapter adapter;
    private final BookViewHolder holder;
    private final int bookId;

    PauseResumeListener(BookAdapter adapter, BookViewHolder holder, int bookId) {
        this.adapter = adapter;
        this.holder = holder;
        this.bookId = bookId;
    }

    @Override
    public void onClick(View v) {
        // Read and unzip tags lead to no action here.
        DownloadState state = (DownloadState) v.getTag();
        switch (state) {
            case pause:
                holder.badge.setTag(DownloadState.down);
                holder.badge
                        .setBackgroundResource(R.drawable.vc_frame_shelf_down);
                adapter.fragment.restartDownload(bookId);

                // Wakes the polling thread so the progress bar moves again without waiting for
                // another download event.
                adapter.fragment.wakeRefresh();
                break;
            case down:
                holder.badge.setTag(DownloadState.pause);
                holder.badge
                        .setBackgroundResource(R.drawable.vc_frame_shelf_pause);
                adapter.fragment.pauseDownload(bookId);
                break;
            case read:
                break;
        }

    }
}
