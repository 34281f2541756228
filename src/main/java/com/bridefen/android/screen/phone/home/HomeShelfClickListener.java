/*
 * Forwards every click on its view to the home activity's openShelf, whichever view was clicked.
 */
package com.bridefen.android.screen.phone.home;

import android.view.View;

class HomeShelfClickListener implements View.OnClickListener {
	final HomeActivity activity;
	
	HomeShelfClickListener(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.openShelf();
	}

}
