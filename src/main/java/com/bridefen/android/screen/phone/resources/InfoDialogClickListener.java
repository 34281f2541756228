/*
 * Whichever button is pressed, with which ignored, dismisses the dialog and opens the home
 * fragment with argument 2, the same step DialogKeyListener takes on Back.
 */
package com.bridefen.android.screen.phone.resources;

import android.content.DialogInterface;

class InfoDialogClickListener
    implements DialogInterface.OnClickListener
{
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.openHomeFragment(2);
    }

    final StartActivity activity;

    InfoDialogClickListener(StartActivity startactivity)
    {
        this.activity = startactivity;
    }
}
