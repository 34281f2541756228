package com.bridefen.android.screen.phone.home;

import android.view.View;

/**
 * Sends the click to HomeActivity.openReader.
 */
class HomeSettingsClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeSettingsClickListener(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openReader();
	}

}
