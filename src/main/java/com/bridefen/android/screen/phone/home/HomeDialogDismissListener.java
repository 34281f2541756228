/*
 * Dismisses the dialog whose button was pressed, and does nothing when that dialog reference is
 * null.
 */
package com.bridefen.android.screen.phone.home;

import android.content.DialogInterface;

class HomeDialogDismissListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;

	HomeDialogDismissListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

}
