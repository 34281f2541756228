/*
 * Click handler for the second edit-mode delete icon, which is shown over wide covers; it opens
 * the adapter's confirm dialog for the book's first SKU id.
 */
package com.bridefen.android.screen.phone.shelf;

import android.view.View;

import com.bridefen.android.models.Book;

class DeleteButtonListener implements View.OnClickListener {
    final BookAdapter adapter;
    private final Book book;

    DeleteButtonListener(BookAdapter adapter, Book book) {
        this.adapter = adapter;
        this.book = book;
    }

    @Override
    public void onClick(View v) {
        adapter.showDeleteDialog(v, book.getSkus().get(0).getId());
    }
}
