/*
 * Forwards a tap on the register control to the account fragment's onRegisterClick, and keeps no
 * state of its own.
 */
package com.bridefen.android.screen.phone.setting;

import android.view.View;

class RegisterClickListener
        implements View.OnClickListener {
    final AccountFragment accountFragment;

    RegisterClickListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    public void onClick(View view) {
        this.accountFragment.onRegisterClick();
    }
}
