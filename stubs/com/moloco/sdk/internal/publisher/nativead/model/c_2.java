// Stand-in for the Moloco SDK's native ad data asset (shrunk name c_2): c is its value.
package com.moloco.sdk.internal.publisher.nativead.model;

public class c_2 {
    public final String c;

    public c_2(String c) {
        this.c = c;
    }
}
