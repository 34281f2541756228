/*
 * On click, checks the SIM through the owning button, then starts a purchase of the button's link
 * through PaymentHelper, with itself as the listener. The result callback shows a paid or a
 * not-paid toast. The context has to be an Activity.
 */
package com.bridefen.android.reader.layout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.bridefen.android.billing.PaymentHelper;
import com.bridefen.android.billing.PurchaseListener;
import com.bridefen.android.billing.PurchaseResult;
import com.bridefen.android.pad.test.ResourceIds;

/**
 * Button action 8: buys the product the button's link names through the store's billing; needs a
 * ready SIM card. Tells whether it was paid.
 */
class BuyListener implements View.OnClickListener, PurchaseListener {
	final ButtonLayoutItem owner;
	private final Context context;

	BuyListener(ButtonLayoutItem owner, Context context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		if (!owner.isSimReady(context)) {
			Toast.makeText(context, context.getString(ResourceIds.buyNoSim), Toast.LENGTH_SHORT).show();
			return;
		}
		new PaymentHelper((Activity) context).purchase(owner.buttonInfo.getLink(), this);
	}

	@Override
	public void onPurchaseFinished(int response, PurchaseResult result) {
		// Whether the purchase counts as paid depends only on whether a result object came back;
		// the response code is not consulted.
		Toast.makeText(context, context.getString(result != null ? ResourceIds.buyPaid : ResourceIds.buyNotPaid),
				Toast.LENGTH_SHORT).show();
	}
}
