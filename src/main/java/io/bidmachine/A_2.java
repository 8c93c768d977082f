/*
 * Lazily supplies a value for one AdRequest: get() delegates to the fetcher's b for type 0 and to
 * its a for every other type, and runs again on each call.
 */
package io.bidmachine;

import io.bidmachine.utils.lazy.LazyValue;

public final class A_2 implements LazyValue {
    public final int n;
    public final AdRequest u;

    public A_2(AdRequest request, int type) {
        this.n = type;
        this.u = request;
    }

    @Override
    public final Object get() {
        switch (n) {
            case 0: {
                return BidMachineFetcher.b(u);
            }
            default: {
                return BidMachineFetcher.a(u);
            }
        }
    }
}
