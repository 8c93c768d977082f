// Stand-in for Firebase Crashlytics internals: writes one line to the crash log (here android.util.Log), stamped with ms since the core started.
package crash.core;

import android.util.Log;

public class LogTask implements Runnable {
    public final CrashCore core;
    public final long elapsed;
    public final String message;
    public final int kind;

    public LogTask(CrashCore core, long elapsed, String message, int kind) {
        this.core = core;
        this.elapsed = elapsed;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("FirebaseCrashlytics", elapsed + " " + message);
    }
}
