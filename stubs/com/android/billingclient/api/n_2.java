// Stand-in for Play Billing's PurchasesResponseListener (obfuscated n_2).
package com.android.billingclient.api;

import java.util.List;

public interface n_2 {
    void a(BillingResult billingResult, List purchases);
}
