// Stand-in for a Moloco SDK bid-response model (shrunk name com.moloco.sdk.internal.ortb.model.q_2): only the seven values the app copies into a renderer model.
package com.moloco.sdk.internal.ortb.model;

public class q_2 {
    public Object a, b, c, d, e, f, g;
}
