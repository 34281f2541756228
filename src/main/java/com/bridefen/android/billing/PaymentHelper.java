/*
 * Wraps InAppBillingService calls, all made on the caller's thread, and hands each answer to a
 * listener before the method returns. setListener reports whether billing is supported,
 * queryPurchase scans the owned receipts for one product, and purchase buys a product and wraps
 * its receipt in a PurchaseResult. handleActivityResult and release do no work.
 */
package com.bridefen.android.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.InAppBillingService;

import java.util.List;

/**
 * In-app purchases through the store's billing service.
 */
public class PaymentHelper {

    /** Told whether the billing service can be used. */
    public interface SetupListener {
        void onSetupFinished(boolean available);
    }

    private final Activity activity;

    public PaymentHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * No listener is kept: the check runs now and the answer goes out at once, true only when the
     * service answers RESULT_OK.
     */
    public void setListener(SetupListener listener) {
        listener.onSetupFinished(InAppBillingService.isBillingSupported(activity.getPackageName())
                == InAppBillingService.RESULT_OK);
    }

    /** Finds a bought but undelivered purchase of the product; the listener gets null when there is none. */
    public void queryPurchase(String productId, QueryListener listener) {
        Bundle owned = InAppBillingService.getPurchases(activity.getPackageName());
        List<String> receipts = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        // Receipts are matched by plain text search for "productId":"<id>" with no spaces, and the
        // first match wins.
        for (String receipt : receipts) {
            if (receipt.contains("\"productId\":\"" + productId + "\"")) {
                listener.onQueryFinished(new PurchaseResult(receipt));
                return;
            }
        }
        listener.onQueryFinished(null);
    }

    public void purchase(String productId, PurchaseListener listener) {
        Bundle answer = InAppBillingService.buy(activity.getPackageName(), productId);
        int response = answer.getInt("RESPONSE_CODE");
        // Only RESULT_OK yields a PurchaseResult holding the "INAPP_PURCHASE_DATA" string; any
        // other code reaches the listener with a null result.
        listener.onPurchaseFinished(response, response == InAppBillingService.RESULT_OK
                ? new PurchaseResult(answer.getString("INAPP_PURCHASE_DATA")) : null);
    }

    /** The billing service answers at once, so no activity result is its own. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
    }
}
