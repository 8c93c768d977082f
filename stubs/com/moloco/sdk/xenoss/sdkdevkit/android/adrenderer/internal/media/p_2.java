// Stand-in for the Moloco ad-renderer media cache (obfuscated ...adrenderer.internal.media.p_2; the ad SDK can't
// download here): a url is found only when its file is already in the cache directory.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

public class p_2 {
    public final File directory;

    public p_2(File directory) {
        this.directory = directory;
    }

    public j load(String url) {
        File file = new File(directory, Integer.toHexString(url.hashCode()));
        if (file.isFile()) {
            return new i(file);
        }
        return new h_2("Not found");
    }
}
