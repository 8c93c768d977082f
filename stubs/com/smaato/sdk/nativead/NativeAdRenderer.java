// Stand-in for Smaato's NativeAdRenderer (com.smaato.sdk.nativead.NativeAdRenderer): draws a native ad into the app's views.
package com.smaato.sdk.nativead;

public class NativeAdRenderer {
    private boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
