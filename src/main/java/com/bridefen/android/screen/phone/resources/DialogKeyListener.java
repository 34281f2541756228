/*
 * Acts on Back (key code 4) only when it is released (action 1): it dismisses the dialog, opens
 * the home fragment with argument 2 and returns true. The key-down event and all other keys return
 * false, leaving them to the dialog.
 */
package com.bridefen.android.screen.phone.resources;

import android.content.DialogInterface;
import android.view.KeyEvent;

class DialogKeyListener
    implements DialogInterface.OnKeyListener
{

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        boolean handled = false;
        if (keyCode == 4 && event.getAction() == 1)
        {
            dialog.dismiss();
            activity.openHomeFragment(2);
            handled = true;
        }
        return handled;
    }

    final StartActivity activity;

    DialogKeyListener(StartActivity startactivity)
    {
        this.activity = startactivity;
    }
}
