/*
 * Stand-in for the store's in-app billing service (Google Play billing), which can't be had here.
 * It answers every purchase unpaid (RESULT_USER_CANCELED) and owns no purchase; only a test's own
 * call to setPaid(true) makes a purchase go through.
 */
package com.android.vending.billing;

import android.os.Bundle;

import java.util.ArrayList;

public final class InAppBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;

    private static boolean paid;

    private InAppBillingService() {
    }

    /** For tests only. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static int isBillingSupported(String packageName) {
        // Always RESULT_OK, whatever the package; the Play billing service can answer
        // BILLING_UNAVAILABLE instead.
        return RESULT_OK;
    }

    /** RESPONSE_CODE, and INAPP_PURCHASE_DATA (the receipt) when paid. */
    public static Bundle buy(String packageName, String sku) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", paid ? RESULT_OK : RESULT_USER_CANCELED);
        if (paid) {
            answer.putString("INAPP_PURCHASE_DATA", "{\"packageName\":\"" + packageName + "\",\"productId\":\"" + sku
                    + "\",\"purchaseToken\":\"" + System.nanoTime() + "\"}");
        }
        return answer;
    }

    /** The owned, unconsumed purchases' receipts (INAPP_PURCHASE_DATA_LIST): none. */
    public static Bundle getPurchases(String packageName) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", RESULT_OK);
        // Always an empty list here; the Play billing service lists the owned purchases along with
        // their signatures.
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
        return answer;
    }
}
