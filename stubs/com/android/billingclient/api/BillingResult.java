// Stand-in for the Play Billing library's BillingResult.
package com.android.billingclient.api;

public final class BillingResult {
    // The response code.
    public final int a;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }
}
