/*
 * Passes a click to HomeActivity.openSettings.
 */
package com.bridefen.android.screen.phone.home;

import android.view.View;

/**
 * Sends the click to HomeActivity.openSettings.
 */
class HomeSettingClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeSettingClickListener(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openSettings();
	}

}
