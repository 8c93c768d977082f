/*
 * Static logging helper; the private constructor prevents instances.
 */
package app.log;

import android.util.Log;

/** Logs a failure of a background step under the given tag, with its stack trace. */
public final class ErrorLogger {

    private ErrorLogger() {}

    public static void log(String tag, Throwable error) {
        // A null error logs the fixed text "error", and a null message is logged as "null" through
        // String.valueOf.
        Log.e(tag, error == null ? "error" : String.valueOf(error.getMessage()), error);
    }
}
