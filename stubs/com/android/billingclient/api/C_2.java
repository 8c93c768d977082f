// Stand-in for Play Billing's check that no ProductDetailsParams in a flow's list is null (obfuscated C_2).
package com.android.billingclient.api;

import java.util.function.Consumer;

public class C_2 implements Consumer<Object> {
    @Override
    public void accept(Object productDetailsParams) {
        if (productDetailsParams == null) {
            throw new NullPointerException("ProductDetailsParams cannot be null.");
        }
    }
}
