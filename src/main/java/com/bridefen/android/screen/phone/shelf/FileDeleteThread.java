/*
 * Deletes a book's folder recursively, with the id appended directly to
 * AppConstants.bookDirectory. The work runs on its own thread, so the delete dialog's click
 * returns before the files are gone.
 */
package com.bridefen.android.screen.phone.shelf;

import java.io.File;

import com.bridefen.android.util.AppConstants;
import com.bridefen.android.reader.file.FileHelper;

class FileDeleteThread extends Thread {
    final ConfirmDeleteListener deleteListener;
    private final int bookId;

    FileDeleteThread(ConfirmDeleteListener deleteListener, int bookId) {
        this.deleteListener = deleteListener;
        this.bookId = bookId;
    }

    @Override
    public void run() {
        new FileHelper().deleteRecursively(new File(AppConstants.bookDirectory + bookId));
    }
}
