// Stand-in for Play Billing's BillingResult (com.android.billingclient.api): a response code and a debug message.
package com.android.billingclient.api;

public class BillingResult {
    /** Response code: 0 OK, 1 user cancelled, 2 service unavailable, 3 billing unavailable, 5 developer error, 7 already owned. */
    public int a;
    /** Debug message. */
    public String b;

    public BillingResult() {
        this.b = "";
    }

    public BillingResult(int code, String message) {
        this.a = code;
        this.b = message;
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }
}
