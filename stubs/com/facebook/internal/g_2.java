// Stand-in for a Facebook SDK internal (shrunk name com.facebook.internal.g_2): k() checks the SDK was initialized.
package com.facebook.internal;

public final class g_2 {
    private g_2() {
    }

    public static void k() {
        com.facebook.o_2.a();
    }
}
