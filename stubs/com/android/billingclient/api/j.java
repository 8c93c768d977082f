// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (obfuscated j).
package com.android.billingclient.api;

public class j {
    /** Offer token. */
    public String a;
    /** Pricing phases. */
    public ProductDetails.PricingPhases b;
}
