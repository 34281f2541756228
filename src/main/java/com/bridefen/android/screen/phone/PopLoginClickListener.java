/*
 * Handles a click by closing the popup and opening SettingActivity.
 */
package com.bridefen.android.screen.phone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bridefen.android.screen.phone.setting.SettingActivity;

/**
 * "Login" on the login-or-download popup: closes it and opens the settings, where the user logs in.
 */
class PopLoginClickListener implements View.OnClickListener {
	private final Dialog dialog;
	private final Activity activity;

	PopLoginClickListener(final Dialog dialog, final Activity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// The popup is closed first, so it is not still showing when the user comes back to this
		// screen.
		dialog.dismiss();
		activity.startActivity(new Intent(activity, SettingActivity.class));
	}
}
