package com.bridefen.android.screen.phone.setting;

import com.bridefen.android.widget.ConfirmCallback;

/**
 * Login dialog callback. Confirm forwards to onDialogConfirm and cancel does nothing.
 */
class LoginCallbackAdapter
        implements ConfirmCallback {
    final AccountFragment accountFragment;

    LoginCallbackAdapter(AccountFragment paramAccountFragment) {
        this.accountFragment = paramAccountFragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.accountFragment.onDialogConfirm();
    }
}
