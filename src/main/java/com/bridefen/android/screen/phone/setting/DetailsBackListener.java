/*
 * Finishes the SettingDetailsActivity it was built with and touches no other state.
 */
package com.bridefen.android.screen.phone.setting;

import android.view.View;

/**
 * Header back arrow of a setting's own screen: back to the settings list.
 */
class DetailsBackListener implements View.OnClickListener {
    final SettingDetailsActivity activity;

    DetailsBackListener(SettingDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
