package com.bridefen.android.screen.phone.home;

import android.view.View;

/**
 * Sends the click to HomeActivity.openShelf.
 */
class HomeLogoutClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeLogoutClickListener(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openShelf();
	}

}
