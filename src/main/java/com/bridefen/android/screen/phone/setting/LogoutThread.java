/*
 * Performs the account logout on its own thread and hands the result to AccountFragment.handler,
 * which delivers it on that handler's thread.
 */
package com.bridefen.android.screen.phone.setting;

import android.os.Message;

import com.bridefen.android.account.AccountOperation;

/**
 * Runs logout off the UI thread and posts the status to the fragment's handler as what 1, with
 * arg1 holding the status.
 */
class LogoutThread
        extends Thread {
    final AccountFragment accountFragment;

    LogoutThread(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    public void run() {
        // The activity is looked up when the thread runs, not when it is created.
        int status = AccountOperation.getInstance().logout(this.accountFragment.getActivity());
        Message message = new Message();
        // what 1 marks a logout result, as distinct from the 2 used by PasswordChangeThread.
        message.what = 1;
        message.arg1 = status;
        this.accountFragment.handler.sendMessage(message);
    }
}
