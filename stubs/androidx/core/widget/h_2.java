// Stand-in for AndroidX core's AutoScrollHelper internals (shrunk name androidx.core.widget.h_2): its flags, target views and ramping scroller n.
package androidx.core.widget;

import android.view.View;
import android.widget.ListView;

public class h_2 {
    public boolean H;
    public boolean F;
    public boolean G;
    public final Scroller n = new Scroller();
    public View v;
    public ListView J;

    /** Whether the target can still scroll the way the scroller points. */
    public boolean e() {
        return J != null && J.canScrollList(n.d > 0 ? 1 : -1);
    }

    /** The ramping scroller: e ramp start, f last delta time, g ramp stop, h stop value, i ramp-down ms, d velocity. */
    public static class Scroller {
        public long e;
        public long f;
        public long g = -1L;
        public float h;
        public int i;
        public float d;
        public int rampUpDuration = 500;

        /** The ramp value at time, 0..1. */
        public float a(long time) {
            if (time < e) {
                return 0f;
            }
            if (g < 0 || time < g) {
                float up = (time - e) / (float) rampUpDuration;
                return 0.5f * Math.max(0f, Math.min(1f, up));
            }
            float down = i == 0 ? 1f : (time - g) / (float) i;
            return (1f - h) + h * Math.max(0f, Math.min(1f, down));
        }
    }
}
