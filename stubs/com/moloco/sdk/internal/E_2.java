// Stand-in for the Moloco SDK (shrunk name com.moloco.sdk.internal.E_2): holds the shared SDK-event URL tracker, made on first use.
package com.moloco.sdk.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class E_2 {
    public static final Lazy<D_2> a_6 = LazyKt.lazy(D_2::new);

    private E_2() {
    }
}
