// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated o_2).
package com.android.billingclient.api;

import java.util.List;

public interface o_2 {
    void g(BillingResult billingResult, List purchases);
}
