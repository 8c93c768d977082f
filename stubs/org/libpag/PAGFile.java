// Stand-in for libpag's org.libpag.PAGFile (the PAG animation file; the native decoder can't load on a desktop JVM).
package org.libpag;

import android.content.res.AssetManager;

public class PAGFile {

    private final String path;

    private PAGFile(String path) {
        this.path = path;
    }

    /** Keeps the asset path it names; returns null when there is no such asset, as libpag does. */
    public static PAGFile Load(AssetManager manager, String path) {
        if (manager == null || path == null) {
            return null;
        }
        // Only checks that the asset opens; unlike libpag, its contents are never decoded.
        try {
            manager.open(path).close();
        } catch (java.io.IOException e) {
            return null;
        }
        return new PAGFile(path);
    }
}
