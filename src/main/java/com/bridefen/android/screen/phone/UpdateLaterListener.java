/*
 * Handles Later by closing the dialog.
 */
package com.bridefen.android.screen.phone;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Later" on the update dialog: closes it; the next start of Home asks again.
 */
class UpdateLaterListener implements DialogInterface.OnClickListener {

	UpdateLaterListener(final Activity activity, final String serverVersion, final String appVersion) {
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Only the dialog is closed; nothing about the user's choice is stored.
		dialog.dismiss();
	}
}
