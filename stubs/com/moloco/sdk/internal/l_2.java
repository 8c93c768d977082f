// Stand-in for the Moloco SDK (shrunk name com.moloco.sdk.internal.l_2): holds the shared tracking-URL tracker, made on first use.
package com.moloco.sdk.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class l_2 {
    public static final Lazy<k_2> a_6 = LazyKt.lazy(k_2::new);

    private l_2() {
    }
}
