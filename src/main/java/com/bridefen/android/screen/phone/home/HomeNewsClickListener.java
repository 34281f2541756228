/*
 * Passes a click to HomeActivity.openReader.
 */
package com.bridefen.android.screen.phone.home;

import android.view.View;

/**
 * Sends the click to HomeActivity.openReader.
 */
class HomeNewsClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeNewsClickListener(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openReader();
	}

}
