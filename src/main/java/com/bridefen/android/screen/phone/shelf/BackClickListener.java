/*
 * Returns from the shelf to the home screen by starting HomeActivity and then finishing the shelf
 * activity, so the shelf is removed from the task's back stack.
 */
package com.bridefen.android.screen.phone.shelf;

import android.content.Intent;
import android.view.View;

import com.bridefen.android.screen.phone.home.HomeActivity;

class BackClickListener implements View.OnClickListener {

    final ShelfActivity activity;

    BackClickListener(ShelfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
