// Stand-in for Play Billing's QueryProductDetailsParams.Product (obfuscated p_2): a product id and its type.
package com.android.billingclient.api;

public class p_2 {
    /** Product id. */
    public String a;
    /** Product type, "subs" or "inapp". */
    public String b;

    public p_2() {
    }

    public p_2(String productId, String productType) {
        this.a = productId;
        this.b = productType;
    }
}
