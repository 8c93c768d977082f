// Stand-in for Play Billing's obfuscated BillingResult (f_2): the same code and message fields.
package com.android.billingclient.api;

public class f_2 extends BillingResult {
}
