package com.bridefen.android.screen.phone.home;

/**
 * Runnable that reloads the books of the current channel.
 */
class HomeRefreshTask implements Runnable {
	final HomeActivity activity;
	
	HomeRefreshTask(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.getChannelFragment().loadChannelBooks();
	}

}
