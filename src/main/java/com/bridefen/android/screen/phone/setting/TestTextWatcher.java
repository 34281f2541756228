/*
 * Records each edit of one row of TestConfigFragment into the fragment's changedValues, keyed by
 * the row index the watcher was built with.
 */
package com.bridefen.android.screen.phone.setting;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps a text row's edit in changedValues until ConfirmClickListener saves it.
 */
class TestTextWatcher implements TextWatcher {
    final TestConfigFragment configFragment;
    private final int index;

    TestTextWatcher(TestConfigFragment configFragment, int index) {
        this.configFragment = configFragment;
        this.index = index;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change and stores the row's whole current text, not just the changed
        // part.
        configFragment.changedValues.put(index, s.toString());
    }
}
