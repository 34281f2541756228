/*
 * Finishes the SettingActivity it was given, which closes the settings list.
 */
package com.bridefen.android.screen.phone.setting;

import android.view.View;

/**
 * Header back arrow of the settings list: leaves settings.
 */
class SettingBackListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingBackListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
