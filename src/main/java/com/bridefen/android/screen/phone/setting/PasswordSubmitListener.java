/*
 * Checks the account fragment's three password fields before a change is requested. All three must
 * be non-empty after trimming, the new password must be at least 6 characters, and the
 * confirmation must equal it. Each failed check shows its own toast and stops there, so only input
 * that passes all three reaches accountFragment.changePassword.
 */
package com.bridefen.android.screen.phone.setting;

import android.view.View;
import android.widget.Toast;

import com.bridefen.android.screen.phone.resources.R;

class PasswordSubmitListener
        implements View.OnClickListener {
    final AccountFragment accountFragment;

    PasswordSubmitListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    public void onClick(View view) {
        String oldPassword = this.accountFragment.oldPasswordEdit.getText().toString().trim();
        String newPassword = this.accountFragment.newPasswordEdit.getText().toString().trim();
        String confirmPassword = this.accountFragment.confirmPasswordEdit.getText().toString().trim();
        // Input made only of whitespace trims to an empty string and is rejected here.
        if ((oldPassword == null) || ("".equals(oldPassword)) || (newPassword == null) || ("".equals(newPassword)) || (confirmPassword == null) || ("".equals(confirmPassword))) {
            Toast.makeText(this.accountFragment.getActivity(), R.string.account_edit_null, Toast.LENGTH_SHORT).show();
        } else if (newPassword.length() < 6) {
            Toast.makeText(this.accountFragment.getActivity(), R.string.account_pwd_limit, Toast.LENGTH_SHORT).show();
        } else if (!newPassword.equals(confirmPassword)) {
            Toast.makeText(this.accountFragment.getActivity(), R.string.account_pwd_differ, Toast.LENGTH_SHORT).show();
            // Only the confirmation is cleared on a mismatch; the old and new entries stay for a
            // retry.
            this.accountFragment.confirmPasswordEdit.setText(null);
        } else {
            this.accountFragment.changePassword(oldPassword, newPassword);
        }
    }
}
