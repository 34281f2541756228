/*
 * Toggles the account fragment's password panel between shown and gone, and swaps the arrow image
 * to point up while the panel is open and down while it is closed. Focus is cleared and the
 * keyboard hidden first, so neither an input focus nor the keyboard outlasts the toggle.
 */
package com.bridefen.android.screen.phone.setting;

import android.view.View;

import com.bridefen.android.screen.phone.ScreenHelper;
import com.bridefen.android.screen.phone.resources.R;

class ExpandToggleListener
        implements View.OnClickListener {
    final AccountFragment accountFragment;

    ExpandToggleListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    public void onClick(View view) {
        this.accountFragment.passwordPanel.clearFocus();
        ScreenHelper.hideKeyboard(this.accountFragment.getActivity());
        // Only GONE counts as closed; a panel that is INVISIBLE falls to the else branch and
        // becomes GONE.
        if (this.accountFragment.passwordPanel.getVisibility() == View.GONE) {
            this.accountFragment.passwordPanel.setVisibility(View.VISIBLE);
            this.accountFragment.arrowView.setBackgroundResource(R.drawable.setting_change_arrows_up);
        } else {
            this.accountFragment.passwordPanel.setVisibility(View.GONE);
            this.accountFragment.arrowView.setBackgroundResource(R.drawable.setting_change_arrows_down);
        }
    }
}
