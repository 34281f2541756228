/*
 * Passes the click to the fragment, which asks its SettingHost to open the log-on screen; the
 * listener holds no state beyond the fragment.
 */
package com.bridefen.android.screen.phone.setting;

import android.view.View;

/**
 * Forwards a click to AccountFragment.onSwitchAccountClick and keeps a reference to the fragment.
 */
class SwitchAccountClickListener
        implements View.OnClickListener {
    final AccountFragment accountFragment;

    SwitchAccountClickListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    public void onClick(View view) {
        this.accountFragment.onSwitchAccountClick();
    }
}
