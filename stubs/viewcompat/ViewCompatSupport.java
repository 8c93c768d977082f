// Stand-in for AndroidX ViewCompat's static state (invented name viewcompat.ViewCompatSupport): the per-view map its statics keep.
package viewcompat;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewCompatSupport {
    public static final Map<View, Object> viewMap = new WeakHashMap<>();

    private ViewCompatSupport() {
    }
}
