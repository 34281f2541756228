package com.bridefen.android.screen.phone.setting;

import android.view.View;
import android.widget.Toast;

import com.bridefen.android.screen.phone.resources.R;

class PasswordSubmitListener
        implements View.OnClickListener {
    final AccountFragment accountFragment;

    PasswordSubmitListener(AccountFragment paramAccountFragment) {
        this.accountFragment = paramAccountFragment;
    }

    public void onClick(View paramView) {
        // Inputs are trimmed, so whitespace-only fields count as empty.
        String str1 = this.accountFragment.usernameEdit.getText().toString().trim();
        String str2 = this.accountFragment.passwordEdit.getText().toString().trim();
        String str3 = this.accountFragment.confirmPasswordEdit.getText().toString().trim();
        if ((str1 == null) || ("".equals(str1)) || (str2 == null) || ("".equals(str2)) || (str3 == null) || ("".equals(str3))) {
            Toast.makeText(this.accountFragment.getActivity(), R.string.account_edit_null, 0).show();
        } else if (str2.length() < 6) {
            Toast.makeText(this.accountFragment.getActivity(), R.string.account_pwd_limit, 0).show();
        } else if (!str2.equals(str3)) {
            Toast.makeText(this.accountFragment.getActivity(), R.string.account_pwd_differ, 0).show();
            // On a mismatch only the confirmation field is cleared. Username and password keep
            // their text.
            this.accountFragment.confirmPasswordEdit.setText(null);
        } else {
            this.accountFragment.changePassword(str1, str2);
        }
    }
}
