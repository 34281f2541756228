/*
 * Handles Back on the dialog by closing it.
 */
package com.bridefen.android.screen.phone;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the update dialog closes it.
 */
class UpdateKeyListener implements DialogInterface.OnKeyListener {

	@Override
	public boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
		// Acting only on the key's release gives one dismiss per press; returning true stops
		// further Back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			dialog.dismiss();
			return true;
		}
		return false;
	}
}
