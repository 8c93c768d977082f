// Stand-in for the Moloco SDK's native ad asset base (shrunk name m_2): keeps the asset it was built from.
package com.moloco.sdk.internal.publisher.nativead.model;

public class m_2 {
    public final Object a;

    public m_2(Object originAsset) {
        this.a = originAsset;
    }
}
