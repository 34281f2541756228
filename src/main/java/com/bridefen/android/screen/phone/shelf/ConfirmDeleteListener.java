/*
 * Confirm action of the delete dialog. It removes the book, identified by its first SKU id, from
 * storage, memory, downloads and disk, then refreshes the grid and announces the removal by
 * broadcast.
 */
package com.bridefen.android.screen.phone.shelf;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.bridefen.android.data.ShelfStore;
import com.bridefen.android.models.Book;
import com.bridefen.android.screen.phone.MyApplication;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final BookAdapter adapter;
    private final int bookId;

    ConfirmDeleteListener(BookAdapter adapter, int bookId) {
        this.adapter = adapter;
        this.bookId = bookId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        long startTime = System.currentTimeMillis();
        if (dialog != null)
            dialog.dismiss();

        ShelfStore shelf = new ShelfStore(adapter.fragment.getActivity());
        // ShelfStore takes the id as a string; the elapsed milliseconds of this delete are logged
        // under Time.
        shelf.deleteBook(new StringBuilder().append(bookId).toString());
        long endTime = System.currentTimeMillis();
        Log.d("Time", (endTime - startTime) + "");
        // Only the first matching book is removed; breaking right after the removal also stops the
        // for-each loop before it would throw ConcurrentModificationException.
        for (Book book : MyApplication.books) {
            if (book.getSkus().get(0).getId() == bookId) {
                MyApplication.books.remove(book);
                break;
            }
        }
        adapter.fragment.deleteDownload(bookId);
        new FileDeleteThread(this, bookId).start();
        adapter.fragment.bookAdapter.notifyDataSetChanged();
        // Sent to every receiver of down_finish, with the id under the extra "delete".
        Intent i = new Intent("down_finish");
        i.putExtra("delete", bookId);
        adapter.fragment.getActivity().getApplicationContext().sendBroadcast(i);
    }
}
