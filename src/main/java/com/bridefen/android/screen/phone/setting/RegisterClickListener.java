package com.bridefen.android.screen.phone.setting;

import android.view.View;

/**
 * Forwards a click to AccountFragment.onRegisterClick and keeps a reference to the fragment.
 */
class RegisterClickListener
        implements View.OnClickListener {
    final AccountFragment accountFragment;

    RegisterClickListener(AccountFragment paramAccountFragment) {
        this.accountFragment = paramAccountFragment;
    }

    public void onClick(View paramView) {
        this.accountFragment.onRegisterClick();
    }
}
