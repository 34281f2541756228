/*
 * Handles a tap on a payment row. A free order downloads at once. A priced order first asks the
 * billing helper whether the product is already owned, and OrderQueryListener then either delivers
 * it or starts the purchase.
 */
package com.bridefen.android.screen.phone.home;

import android.view.View;
import android.widget.AdapterView;

import com.bridefen.android.billing.PaymentHelper;
import com.bridefen.android.models.OrderItem;

/**
 * A chosen payment option: a free order downloads at once; a priced one is paid through the
 * billing service, first looking for a purchase already paid and not yet delivered.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final OrderActivity activity;

	ItemClickListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list position is the same index OrderAdapter uses, so the row tapped is this entry.
		OrderItem item = (OrderItem) activity.orderList.get(position);
		activity.selectedOrder = item;
		// A fee of 0 or below counts as free, for example 0.
		if (item.getFee() <= 0) {
			activity.startFreeDownload();
			return;
		}
		// Every payment type is a payment service behind the same helper.
		if (activity.paymentHelper == null) {
			// The helper is created on the first priced tap and reused after that.
			activity.paymentHelper = new PaymentHelper(activity);
		}
		// pendingTag is stored on the activity because OrderQueryListener reads it later to start
		// the purchase.
		activity.pendingTag = activity.contentItem.getPriceCode();
		activity.paymentHelper.queryPurchase(activity.pendingTag, activity.queryListener);
	}
}
