/*
 * One-method callback that PaymentHelper.purchase calls once, on its own thread, before returning.
 */
package com.bridefen.android.billing;

/**
 * Told how a purchase ended: response 0 is paid (with its result), any other is not.
 */
public interface PurchaseListener {
    void onPurchaseFinished(int response, PurchaseResult result);
}
