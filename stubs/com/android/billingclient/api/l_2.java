// Stand-in for Play Billing's ProductDetailsResponseListener (obfuscated l_2).
package com.android.billingclient.api;

import java.util.ArrayList;

public interface l_2 {
    void b(BillingResult billingResult, ArrayList productDetails);
}
