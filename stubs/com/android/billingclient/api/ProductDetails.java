// Stand-in for Play Billing's ProductDetails: the stand-in client builds these with made-up prices.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class ProductDetails extends k_2 {

    public String getProductId() {
        return c;
    }

    public String getProductType() {
        return d;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimeOffer;
    }

    public List getSubscriptionOfferDetails() {
        return h;
    }

    public static class OneTimePurchaseOfferDetails {
        /** Formatted price. */
        public String a;
        /** Price in micros. */
        public long b;
        /** Currency code. */
        public String c;
        /** Offer token. */
        public String d;
    }

    public static class PricingPhases {
        public ArrayList a = new ArrayList();
    }

    public static class PricingPhase extends i {
    }

    public static class SubscriptionOfferDetails extends j {
    }
}
