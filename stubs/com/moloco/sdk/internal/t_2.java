// Stand-in for the Moloco SDK (shrunk name com.moloco.sdk.internal.t_2): an internal show error with its description.
package com.moloco.sdk.internal;

public class t_2 {
    public final String a;

    public t_2(String description) {
        this.a = description;
    }
}
