/*
 * A Runnable that closes the channel menu when it runs.
 */
package com.bridefen.android.screen.phone.home;

/**
 * Runs after a channel's books are put in place: slides the side menu shut.
 */
class MenuCloseTask implements Runnable {
	final HomeActivity activity;
	
	MenuCloseTask(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.getChannelFragment().closeMenu();
	}

}
