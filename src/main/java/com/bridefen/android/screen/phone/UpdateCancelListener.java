/*
 * Handles Cancel by closing the dialog and doing nothing else.
 */
package com.bridefen.android.screen.phone;

import android.content.DialogInterface;

/**
 * "Cancel" on the update dialog: closes it.
 */
class UpdateCancelListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
