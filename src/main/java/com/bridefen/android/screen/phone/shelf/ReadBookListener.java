/*
 * Opens a book when its cover is clicked. This only happens outside edit mode, after the
 * fast-click guard, when the badge tag says read and no other open is in progress.
 */
package com.bridefen.android.screen.phone.shelf;

import android.view.View;

import com.bridefen.android.models.Book;
import com.bridefen.android.screen.phone.MyApplication;
import com.bridefen.android.screen.phone.ScreenHelper;

class ReadBookListener implements View.OnClickListener {
    final BookAdapter adapter;
    private final BookViewHolder holder;
    private final Book book;

    ReadBookListener(BookAdapter adapter, BookViewHolder holder, Book book) {
        this.adapter = adapter;
        this.holder = holder;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        if (ScreenHelper.isFastClick()) {
            return;
        }
        if (adapter.fragment.editMode) {
            return;
        }

        if (holder.badge.getTag() == DownloadState.read
                && !adapter.fragment.loading) {

            // 判断是否已有阅读任务在运行
            adapter.fragment.loading = true;
            // The fragment keeps this spinner and the loading flag, so onResume can hide the
            // spinner and allow the next open when the user returns.
            adapter.fragment.progressBar = holder.downloadProgress;
            holder.downloadProgress.setVisibility(View.VISIBLE);
            MyApplication.openBook(book, adapter.fragment.getActivity(), null);
        }
    }
}
