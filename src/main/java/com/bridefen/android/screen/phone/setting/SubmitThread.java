package com.bridefen.android.screen.phone.setting;

import android.os.Message;

import com.bridefen.android.account.AccountOperation;

/**
 * Runs the password change off the UI thread. The status is posted as what 2 in arg1 for
 * ResultHandler.
 */
class SubmitThread
        extends Thread {
    final AccountFragment accountFragment;
    private final String password;
    private final String username;

    /**
     * The arguments are the username and then the password.
     */
    SubmitThread(AccountFragment paramAccountFragment, String paramString1, String paramString2) {
        this.accountFragment = paramAccountFragment;
        this.username = paramString1;
        this.password = paramString2;
    }

    public void run() {
        int i = AccountOperation.getInstance().changePassword(this.accountFragment.getActivity(), this.username, this.password);
        Message localMessage = new Message();
        localMessage.what = 2;
        localMessage.arg1 = i;
        this.accountFragment.handler.sendMessage(localMessage);
    }
}
