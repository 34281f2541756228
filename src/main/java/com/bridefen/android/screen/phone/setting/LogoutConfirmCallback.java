/*
 * Links the confirm dialog shown by AccountFragment to its logout. Only onConfirm has an effect,
 * and it starts the logout through the fragment.
 */
package com.bridefen.android.screen.phone.setting;

import com.bridefen.android.widget.ConfirmCallback;

/**
 * Logout confirm dialog callback. Confirm forwards to onLogoutConfirm and cancel does nothing.
 */
class LogoutConfirmCallback
        implements ConfirmCallback {
    final AccountFragment accountFragment;

    LogoutConfirmCallback(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    /**
     * Cancelling leaves the user logged on, and nothing else needs undoing.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.accountFragment.onLogoutConfirm();
    }
}
