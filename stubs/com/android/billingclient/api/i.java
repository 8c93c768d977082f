// Stand-in for Play Billing's ProductDetails.PricingPhase (obfuscated i).
package com.android.billingclient.api;

public class i {
    /** Formatted price. */
    public String a;
    /** Price in micros. */
    public long b;
    /** Currency code. */
    public String c;
    /** Billing period (ISO 8601). */
    public String d;
}
