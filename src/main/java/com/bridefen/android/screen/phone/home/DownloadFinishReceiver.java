/*
 * A broadcast receiver that finishes the OrderActivity when a matching broadcast arrives.
 */
package com.bridefen.android.screen.phone.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the payment screen once the download has started or the order was cancelled.
 */
class DownloadFinishReceiver extends BroadcastReceiver {
	final OrderActivity activity;

	DownloadFinishReceiver(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing int extra reads as -1 and fails the > 0 test, as does an id of 0. A missing
		// string extra reads as null.
		if (intent.getIntExtra("start_id", -1) > 0 || intent.getIntExtra("cancel_id", -1) > 0
				|| intent.getStringExtra("order_cancel") != null) {
			activity.finish();
		}
	}
}
