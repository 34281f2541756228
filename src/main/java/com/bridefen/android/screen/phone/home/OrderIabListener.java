/*
 * Handles the end of billing setup; only the unavailable case is acted on.
 */
package com.bridefen.android.screen.phone.home;

import android.widget.Toast;

import com.bridefen.android.billing.PaymentHelper;
import com.bridefen.android.screen.phone.resources.R;

/**
 * Tells the user when the billing service cannot be used.
 */
class OrderIabListener implements PaymentHelper.SetupListener {
	final OrderActivity activity;

	OrderIabListener(OrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSetupFinished(boolean available) {
		if (!available) {
			// When billing is available, nothing is shown.
			Toast.makeText(activity, R.string.order_unsupport, Toast.LENGTH_SHORT).show();
		}
	}
}
