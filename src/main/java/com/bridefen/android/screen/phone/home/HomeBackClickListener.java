/*
 * Decides where to go back to from the static currentTab.
 */
package com.bridefen.android.screen.phone.home;

import android.view.View;

/**
 * Steps back one level: comment goes to detail and detail goes to store. Any other tab does
 * nothing.
 */
class HomeBackClickListener implements View.OnClickListener {
    final HomeActivity activity;

    HomeBackClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // On "comment" it returns to the details, and on "detail" it returns to the store.
        if (HomeActivity.currentTab == "comment") {
            activity.backToDetail();
        } else if (HomeActivity.currentTab == "detail") {
            activity.backToStore();
        }
    }
}
