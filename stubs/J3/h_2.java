// Stand-in for an internal of a bundled Coil memory cache (shrunk name J3.h_2): the weak cache, n(key, bitmap, extras, size) stores an entry.
package J3;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import coil.memory.MemoryCache;

public class h_2 {
    public final Map<MemoryCache.Key, WeakReference<b_2>> entries = new HashMap<>();

    public synchronized void n(MemoryCache.Key key, Bitmap bitmap, Map<String, Object> extras, int size) {
        entries.put(key, new WeakReference<>(new b_2(bitmap, extras)));
    }
}
