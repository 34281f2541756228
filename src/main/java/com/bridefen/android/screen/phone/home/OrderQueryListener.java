/*
 * Receives the owned-purchase query that ItemClickListener starts.
 */
package com.bridefen.android.screen.phone.home;

import com.bridefen.android.billing.PurchaseResult;
import com.bridefen.android.billing.QueryListener;

/**
 * A purchase already paid is delivered; otherwise the purchase of the pending product starts.
 */
class OrderQueryListener implements QueryListener {
	final OrderActivity activity;

	OrderQueryListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onQueryFinished(PurchaseResult owned) {
		if (owned != null) {
			activity.startPaidDownload(owned);
		} else {
			// paymentHelper and pendingTag were both set by ItemClickListener before the query, so
			// they are present here.
			activity.paymentHelper.purchase(activity.pendingTag, activity.purchaseListener);
		}
	}
}
