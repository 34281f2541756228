/*
 * Turns background HTTP results into account-screen changes. A successful logout hands off to
 * onLogoutSuccess, and a successful password change clears and collapses the form. Any other
 * status is reported through ErrorHelper.showError.
 */
package com.bridefen.android.screen.phone.setting;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.net.HttpURLConnection;

import com.bridefen.android.screen.phone.ErrorHelper;
import com.bridefen.android.screen.phone.ScreenHelper;

/**
 * Receives results posted by LogoutThread and PasswordChangeThread. It runs on the thread that
 * created it, so the fragment's views are touched there.
 */
class ResultHandler
        extends Handler {
    final AccountFragment accountFragment;

    ResultHandler(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    // what == 1: logout result, what == 2: password change result; arg1 holds the status code
    public void handleMessage(Message message) {
        switch (message.what) {
            // Any other value of what is ignored.
            default:
                break;
            case 1:
                if (message.arg1 == HttpURLConnection.HTTP_OK) {
                    this.accountFragment.onLogoutSuccess();
                } else {
                    // A failed logout passes the raw status code on as the error code.
                    ErrorHelper.showError(this.accountFragment.getActivity(), message.arg1);
                }
                break;
            case 2:
                if (message.arg1 == HttpURLConnection.HTTP_OK) {
                    // The keyboard is hidden before the fields are emptied and the panel
                    // collapsed.
                    ScreenHelper.hideKeyboard(this.accountFragment.getActivity());

                    // All three fields are emptied so that the next change starts from blank
                    // input.
                    this.accountFragment.oldPasswordEdit.setText(null);
                    this.accountFragment.newPasswordEdit.setText(null);
                    this.accountFragment.confirmPasswordEdit.setText(null);

                    if (this.accountFragment.passwordPanel.getVisibility() == View.VISIBLE)
                        this.accountFragment.passwordPanel.setVisibility(View.GONE);
                } else if (message.arg1 == HttpURLConnection.HTTP_UNAUTHORIZED)
                    ErrorHelper.showError(this.accountFragment.getActivity(), 411);
                else
                    ErrorHelper.showError(this.accountFragment.getActivity(), message.arg1);
        }
    }
}
