/*
 * Handles OK by closing the dialog and finishing the activity that showed it.
 */
package com.bridefen.android.screen.phone;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK on the "no storage" dialog: the app cannot run without storage, so the screen closes.
 */
class SdCardConfirmListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	SdCardConfirmListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		// Finishing the activity closes the screen.
		activity.finish();
	}
}
