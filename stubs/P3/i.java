// Stand-in for an internal of an ad SDK's bundled Volley (shrunk name P3.i): a request, with the lock its delivery flag is set under and its marker log.
package P3;

import android.util.Log;

public class i {
    /** The lock the delivered flag is set under. */
    public final Object w = new Object();
    /** True once a response was handed on for delivery. */
    public boolean B;

    /** Adds a marker to the request's event log. */
    public void a(String tag) {
        Log.v("Volley", tag);
    }
}
