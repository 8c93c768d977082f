/*
 * Writes one value into an App builder, with the target chosen by the type given at construction:
 * type 0 calls setStorecat with a String, type 1 passes a String[] to TargetingParams.a, and any
 * other type calls setFmwname.
 */
package io.bidmachine;

import io.bidmachine.protobuf.sdk.App;

public final class A0_2 implements Executable {
    public final int n;
    public final App.Builder u;

    public A0_2(App.Builder builder, int type) {
        this.n = type;
        this.u = builder;
    }

    @Override
    public final void execute(Object value) {
        // The value is cast to match its branch, so passing the wrong type throws
        // ClassCastException.
        switch (n) {
            case 0: {
                u.setStorecat((String) value);
            }
            break;
            case 1: {
                TargetingParams.a(u, (String[]) value);
            }
            break;
            default: {
                u.setFmwname((String) value);
            }
            break;
        }
    }
}
