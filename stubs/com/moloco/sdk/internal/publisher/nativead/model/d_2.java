// Stand-in for the Moloco SDK's native ad video asset (shrunk name d_2): c is its VAST tag.
package com.moloco.sdk.internal.publisher.nativead.model;

public class d_2 {
    public final String c;

    public d_2(String c) {
        this.c = c;
    }
}
