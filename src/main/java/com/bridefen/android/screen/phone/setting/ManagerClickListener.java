package com.bridefen.android.screen.phone.setting;

import android.view.View;

/**
 * Forwards a click to AccountFragment.onManagerClick and keeps a reference to the fragment.
 */
class ManagerClickListener
        implements View.OnClickListener {
    final AccountFragment accountFragment;

    ManagerClickListener(AccountFragment paramAccountFragment) {
        this.accountFragment = paramAccountFragment;
    }

    public void onClick(View paramView) {
        this.accountFragment.onManagerClick();
    }
}
