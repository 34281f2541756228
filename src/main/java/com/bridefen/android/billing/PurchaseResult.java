/*
 * Immutable holder of one receipt string; PaymentHelper builds it from the billing answer and
 * getOutReceipt returns that same string.
 */
package com.bridefen.android.billing;

/**
 * A paid purchase: the store's receipt, which the server checks before it sends the book.
 */
public class PurchaseResult {
    private final String receipt;

    public PurchaseResult(String receipt) {
        this.receipt = receipt;
    }

    public String getOutReceipt() {
        return receipt;
    }
}
