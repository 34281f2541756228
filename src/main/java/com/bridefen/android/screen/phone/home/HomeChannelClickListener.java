/*
 * Handles a click on the header's channel button by toggling the channel fragment's menu.
 */
package com.bridefen.android.screen.phone.home;

import android.view.View;

/**
 * The header's channel button: slides the side menu open or shut.
 */
class HomeChannelClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeChannelClickListener(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.getChannelFragment().toggleMenu();
	}

}
