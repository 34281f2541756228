package com.bridefen.android.screen.phone.home;

import android.view.View;

/**
 * Asks the channel fragment to refresh its books.
 */
class HomeShelfClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeShelfClickListener(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.getChannelFragment().refreshBooks();
	}

}
