// Stand-in for Firebase Crashlytics' logger (invented name logging.CrashLogger), writing to Logcat under its tag.
package logging;

import android.util.Log;

public class CrashLogger {
    public static final CrashLogger instance = new CrashLogger();
    private static final String TAG = "FirebaseCrashlytics";

    public boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    public void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public void error(String message, Throwable t) {
        if (isLoggable(Log.ERROR)) {
            Log.e(TAG, message, t);
        }
    }
}
