/*
 * Handles the result of a purchase.
 */
package com.bridefen.android.screen.phone.home;

import android.widget.Toast;

import com.bridefen.android.billing.PurchaseListener;
import com.bridefen.android.billing.PurchaseResult;
import com.bridefen.android.screen.phone.resources.R;

/**
 * A paid purchase starts the download with its receipt; an unpaid one cancels the order.
 */
class OrderPurchaseListener implements PurchaseListener {
	final OrderActivity activity;

	OrderPurchaseListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPurchaseFinished(int response, PurchaseResult result) {
		// A non-null result is the paid purchase and starts the download with it.
		if (result != null) {
			activity.startPaidDownload(result);
		} else {
			Toast.makeText(activity, R.string.buy_unpaid, Toast.LENGTH_SHORT).show();
			// The response code from the billing service is passed on with the cancel broadcast.
			activity.sendCancelBroadcast(response);
		}
	}
}
