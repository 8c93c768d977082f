// Stand-in for a Moloco SDK ad-renderer model (shrunk name ...adrenderer.internal.b0_2): holds the seven values it is built from, in constructor order.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

public class b0_2 {
    public final Object a, b, c, d, e, f, g;

    public b0_2(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
