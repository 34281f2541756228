/*
 * Closes the dialog if there is one, then always asks the home activity to exit the app, even
 * without a dialog.
 */
package com.bridefen.android.screen.phone.home;

import android.content.DialogInterface;

class HomeExitConfirmListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	
	HomeExitConfirmListener(HomeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(dialog != null){
			dialog.dismiss();
		}
		activity.exitApp();
	}

}
