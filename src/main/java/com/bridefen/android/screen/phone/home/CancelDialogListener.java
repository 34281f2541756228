/*
 * Handles a dialog button by closing the dialog; the fragment passed in is not kept.
 */
package com.bridefen.android.screen.phone.home;

import android.content.DialogInterface;

import com.bridefen.android.screen.phone.BaseFragment;

/**
 * Cancel button of the password dialog, in the grid or the details: only closes the dialog.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {
	CancelDialogListener(BaseFragment fragment) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Dismisses only when a dialog was passed in.
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
