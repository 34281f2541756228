/*
 * Cancel action of the shelf delete dialog: it only dismisses the dialog and leaves the book, its
 * download and its files untouched.
 */
package com.bridefen.android.screen.phone.shelf;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final BookAdapter adapter;

    CancelDeleteListener(BookAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null)
            dialog.dismiss();

    }
}
