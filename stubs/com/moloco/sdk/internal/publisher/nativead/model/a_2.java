// Stand-in for the Moloco SDK's native ad text asset (shrunk name a_2): c is its text.
package com.moloco.sdk.internal.publisher.nativead.model;

public class a_2 {
    public final String c;

    public a_2(String c) {
        this.c = c;
    }
}
