/*
 * Handles Back on the dialog by closing it and finishing the activity.
 */
package com.bridefen.android.screen.phone;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the "no storage" dialog closes it and the screen, as OK does.
 */
class SdCardKeyListener implements DialogInterface.OnKeyListener {
	private final Activity activity;

	SdCardKeyListener(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
		// Acting only on ACTION_UP means one press of Back runs this once rather than twice, on
		// both down and up.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			dialog.dismiss();
			activity.finish();
			// Returning true consumes the key, so the dialog's own Back handling does not also
			// run.
			return true;
		}
		return false;
	}
}
