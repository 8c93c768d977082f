// Stand-in for Play Billing's BillingClientImpl (obfuscated A_2): no billing service here, so every query and consume answers BILLING_UNAVAILABLE (3).
package com.android.billingclient.api;

import java.util.ArrayList;

import billing.ConsumeListener;
import billing.SkuDetailsListener;
import purchases.ConsumeRequest;

public class A_2 {
    /** querySkuDetails / queryProductDetails: no products. */
    public void z(com.smaato.sdk.core.remoteconfig.publisher.d_2 params, SkuDetailsListener listener) {
        listener.b(new BillingResult(3, "Billing service unavailable on device."), new ArrayList());
    }

    /** consumeAsync: nothing is consumed. */
    public void y(ConsumeRequest request, ConsumeListener listener) {
        listener.h(new BillingResult(3, "Billing service unavailable on device."));
    }
}
