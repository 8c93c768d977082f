// Stand-in for Play Billing's ProductDetails (obfuscated k_2); instances are ProductDetails.
package com.android.billingclient.api;

import java.util.List;

import org.json.JSONObject;

public class k_2 {
    /** The product JSON. */
    public JSONObject b;
    /** Product id. */
    public String c;
    /** Product type, "subs" or "inapp". */
    public String d;
    /** Subscription offers (ProductDetails.SubscriptionOfferDetails), null for a one-time product. */
    public List h;
    /** One-time purchase offer, null for a subscription. */
    public ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer;

    public ProductDetails.OneTimePurchaseOfferDetails a() {
        return oneTimeOffer;
    }
}
