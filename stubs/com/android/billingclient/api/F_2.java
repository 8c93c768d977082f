// Stand-in for a Play Billing internal (shrunk name com.android.billingclient.api.F_2): the shared listener l a service-disconnect result is reported through.
package com.android.billingclient.api;

public class F_2 {
    public static final F_2 l = new F_2();
    public int lastResponse = -1;
}
