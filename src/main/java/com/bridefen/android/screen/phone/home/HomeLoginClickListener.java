package com.bridefen.android.screen.phone.home;

import android.view.View;

/**
 * Sends the click to HomeActivity.openSettings.
 */
class HomeLoginClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeLoginClickListener(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openSettings();
	}

}
