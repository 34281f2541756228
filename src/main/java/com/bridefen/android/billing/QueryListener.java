/*
 * Callback that PaymentHelper.queryPurchase calls exactly once before it returns.
 */
package com.bridefen.android.billing;

/**
 * Told the owned purchase found by PaymentHelper.queryPurchase, or null.
 */
public interface QueryListener {
    void onQueryFinished(PurchaseResult owned);
}
