// Stand-in for Smaato's Lifecycle (com.smaato.sdk.core.lifecycle.Lifecycle): tells observers when a view's lifecycle ends.
package com.smaato.sdk.core.lifecycle;

public interface Lifecycle {
    interface Observer {
        void onDestroy(Lifecycle owner);
    }
}
