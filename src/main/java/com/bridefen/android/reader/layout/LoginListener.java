/*
 * Starts SettingActivity from the given context on every click; nothing here checks whether the
 * user is already signed in.
 */
package com.bridefen.android.reader.layout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bridefen.android.screen.phone.setting.SettingActivity;

/**
 * Button action 10: opens the app's own login (the settings screen with the account).
 */
class LoginListener implements View.OnClickListener {
	private final Context context;

	LoginListener(ButtonLayoutItem owner, Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		context.startActivity(new Intent(context, SettingActivity.class));
	}
}
