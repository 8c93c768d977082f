// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (obfuscated a_2).
package com.android.billingclient.api;

public interface a_2 {
    void h(BillingResult billingResult);
}
