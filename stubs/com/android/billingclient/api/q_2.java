// Stand-in for Play Billing's QueryPurchasesParams.Builder (obfuscated q_2). R8 merged a named-phase
// class into the same name, so it also carries a name (the String constructor).
package com.android.billingclient.api;

import app.tasks2.QueryParams;

public class q_2 {
    /** Phase name (String constructor). */
    public final String name;
    /** Product type to query, "subs" or "inapp". */
    public String b;

    public q_2() {
        this.name = null;
    }

    public q_2(String name) {
        this.name = name;
    }

    /** Builds the query parameters. */
    public QueryParams a() {
        if (b == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        QueryParams params = new QueryParams();
        params.productType = b;
        return params;
    }

    @Override
    public String toString() {
        return name != null ? "Phase('" + name + "')" : super.toString();
    }
}
