/*
 * Header edit button handler; it flips the shelf fragment's edit mode, which shows or hides the
 * delete icons on every cell.
 */
package com.bridefen.android.screen.phone.shelf;

import android.view.View;

class EditClickListener implements View.OnClickListener {

    final ShelfActivity activity;

    EditClickListener(ShelfActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.shelfFragment.toggleEditMode();
    }
}
