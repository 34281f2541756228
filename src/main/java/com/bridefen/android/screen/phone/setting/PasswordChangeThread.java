/*
 * Carries an old and a new password from AccountFragment.changePassword to AccountOperation on a
 * background thread, then hands the status back to the fragment's handler. Each instance serves a
 * single change.
 */
package com.bridefen.android.screen.phone.setting;

import android.os.Message;

import com.bridefen.android.account.AccountOperation;

/**
 * Runs the password change off the UI thread. The status is posted as what 2 in arg1 for
 * ResultHandler.
 */
class PasswordChangeThread
        extends Thread {
    final AccountFragment accountFragment;
    private final String newPassword;
    private final String oldPassword;

    /**
     * The arguments are the old password and then the new one.
     */
    PasswordChangeThread(AccountFragment accountFragment, String oldPassword, String newPassword) {
        this.accountFragment = accountFragment;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public void run() {
        // The call blocks this thread instead of the UI thread, and the status it answers is
        // forwarded unchanged.
        int status = AccountOperation.getInstance().changePassword(this.accountFragment.getActivity(), this.oldPassword, this.newPassword);
        Message message = new Message();
        // what 2 marks a password result, so the handler can tell it apart from the logout's 1.
        message.what = 2;
        message.arg1 = status;
        this.accountFragment.handler.sendMessage(message);
    }
}
