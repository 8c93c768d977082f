// Stand-in for a Volley Request as bundled in an ad SDK (invented name requests.PendingRequest): its lock, listener, markers and error delivery.
package requests;

import android.util.Log;

public class PendingRequest {
    public final Object lock = new Object();
    public ResultListener listener;
    public ErrorListener errorListener;
    public boolean finished;

    public void deliverError(Object error) {
        ErrorListener l;
        synchronized (lock) {
            l = errorListener;
        }
        if (l != null) {
            l.onError(error);
        }
    }

    public void mark(String tag) {
        Log.d("Volley", "marker " + tag);
    }

    /**
     * Volley's finish also removes the request from its queue; here it only logs the tag and sets
     * finished.
     */
    public void finish(String tag) {
        mark(tag);
        finished = true;
    }

    public interface ErrorListener {
        void onError(Object error);
    }
}
