/*
 * Handles the update button by opening a market link for this app's package.
 */
package com.bridefen.android.screen.phone;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Update" on the update dialog: opens the app's page in the app market, where the new version is.
 */
class UpdateConfirmListener implements DialogInterface.OnClickListener {
	private final Activity activity;

	UpdateConfirmListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
