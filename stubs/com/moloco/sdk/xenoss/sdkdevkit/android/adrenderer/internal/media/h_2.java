// Stand-in for a Moloco ad-renderer media load failure (obfuscated ...adrenderer.internal.media.h_2): why it failed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public class h_2 extends j {
    public final String reason;

    public h_2(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return reason;
    }
}
