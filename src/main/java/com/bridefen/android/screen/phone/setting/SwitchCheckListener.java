/*
 * Saves a test switch's new state through the config fragment. Each listener remembers its row
 * index and passes both testKeys[index] and that index to saveCheckValue.
 */
package com.bridefen.android.screen.phone.setting;

import android.widget.CompoundButton;

/**
 * One instance exists per switch row, created in createCheckItem.
 */
class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TestConfigFragment configFragment;
    private final int index;

    SwitchCheckListener(TestConfigFragment configFragment, int index) {
        this.configFragment = configFragment;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Only react to changes while the switch is on screen
        if (button.isShown())
            configFragment.saveCheckValue(configFragment.testKeys[index], checked, index);
    }
}
