// Stand-in for Volley's VolleyLog (invented name httpclient.NetLog): formatted logging under one tag.
package httpclient;

import android.util.Log;
import java.util.Locale;

public final class NetLog {
    public static final String TAG = "Volley";
    public static boolean DEBUG = Log.isLoggable(TAG, Log.VERBOSE);

    private NetLog() {
    }

    public static void verbose(String format, Object... args) {
        if (DEBUG) {
            // Logs the bare message; VolleyLog also prefixes the thread id and calling method.
            Log.v(TAG, String.format(Locale.US, format, args));
        }
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, String.format(Locale.US, format, args));
    }
}
