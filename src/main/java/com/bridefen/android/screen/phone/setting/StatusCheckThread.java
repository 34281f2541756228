package com.bridefen.android.screen.phone.setting;

import android.os.Message;

import com.bridefen.android.account.AccountOperation;

/**
 * Runs logout off the UI thread and posts the status to the fragment's handler as what 1, with
 * arg1 holding the status.
 */
class StatusCheckThread
        extends Thread {
    final AccountFragment accountFragment;

    StatusCheckThread(AccountFragment paramAccountFragment) {
        this.accountFragment = paramAccountFragment;
    }

    public void run() {
        int i = AccountOperation.getInstance().logout(this.accountFragment.getActivity());
        Message localMessage = new Message();
        localMessage.what = 1;
        localMessage.arg1 = i;
        this.accountFragment.handler.sendMessage(localMessage);
    }
}
