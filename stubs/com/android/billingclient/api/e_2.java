// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (obfuscated e_2).
package com.android.billingclient.api;

public class e_2 {
    /** The product details. */
    public final k_2 a;
    /** The offer token, null for a one-time product. */
    public final String b;

    /**
     * Takes the values as given; the library's builder rejects missing details and, for a
     * subscription, a missing offer token.
     */
    public e_2(k_2 productDetails, String offerToken) {
        this.a = productDetails;
        this.b = offerToken;
    }

    /**
     * Built by the app's ProductDetailsParams builder (app.ads2.RemoteConfigHelper kind 27), whose
     * source holds the details and extra the offer token. Read through its getters by name, so this
     * stand-in does not depend on the app's Kotlin class.
     */
    public e_2(Object builder) {
        this((k_2) property(builder, "getSource"), asString(property(builder, "getExtra")));
    }

    private static Object property(Object builder, String getter) {
        try {
            return builder.getClass().getMethod(getter).invoke(builder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Not a ProductDetailsParams builder: " + builder, e);
        }
    }

    private static String asString(Object value) {
        return value instanceof String ? (String) value : null;
    }
}
