/*
 * Resets the test configuration through AppConfig.resetConfig, then rebuilds the config fragment's
 * rows. The old views are removed first because buildViews only appends, so without the removal
 * every row would appear twice.
 */
package com.bridefen.android.screen.phone.setting;

import android.view.View;

import com.bridefen.android.screen.phone.AppConfig;

class ResetClickListener implements View.OnClickListener {
    final TestConfigFragment configFragment;

    ResetClickListener(TestConfigFragment configFragment) {
        this.configFragment = configFragment;
    }

    @Override
    public void onClick(View paramView) {
        AppConfig.resetConfig(configFragment
                .getActivity());
        configFragment.container.removeAllViews();
        configFragment.buildViews();
    }
}
