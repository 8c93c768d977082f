// Stand-in for the Moloco SDK's native ad image asset (shrunk name b_2): c is its URL.
package com.moloco.sdk.internal.publisher.nativead.model;

public class b_2 {
    public final String c;

    public b_2(String c) {
        this.c = c;
    }
}
