/*
 * Saves the pending text edits of the test config fragment when its confirm button is tapped. When
 * nothing is pending it shows a no-update toast instead.
 */
package com.bridefen.android.screen.phone.setting;

import android.view.View;
import android.widget.Toast;

import com.bridefen.android.screen.phone.resources.R;

class ConfirmClickListener implements View.OnClickListener {
    final TestConfigFragment configFragment;

    ConfirmClickListener(final TestConfigFragment configFragment) {
        this.configFragment = configFragment;
    }

    @Override
    public void onClick(View v) {
        // A null map and an empty map both count as nothing to save.
        if (configFragment.changedValues == null || configFragment.changedValues.size() == 0) {
            Toast.makeText(configFragment.getActivity(),
                    R.string.option_noupdate, Toast.LENGTH_SHORT)
                    .show();
        } else {
            for (int i = 0; i < configFragment.changedValues.size(); i++) {
                // Each key is a text row index from 0 to 2, which saveTextValue maps to one of the
                // last three config keys.
                configFragment.saveTextValue(configFragment.changedValues.keyAt(i),
                        (String) configFragment.changedValues.valueAt(i));
            }
        }
    }
}
