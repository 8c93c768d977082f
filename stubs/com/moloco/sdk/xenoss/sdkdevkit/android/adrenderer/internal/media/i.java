// Stand-in for a Moloco ad-renderer media load success (obfuscated ...adrenderer.internal.media.i): the cached file.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

public class i extends j {
    public final File a;

    public i(File a) {
        this.a = a;
    }
}
