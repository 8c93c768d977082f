// Stand-in for Firebase Crashlytics' uncaught-exception handling step (invented name crash.UncaughtExceptionTask): Crashlytics does not run here, so no report is written; it completes at once.
package crash;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

import settings.SettingsProvider;

public final class UncaughtExceptionTask implements Callable<Task<Object>> {
    public final CrashController controller;
    public final long timestampMillis;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsProvider settingsProvider;

    public UncaughtExceptionTask(CrashController controller, long timestampMillis, Throwable throwable, Thread thread,
            SettingsProvider settingsProvider) {
        this.controller = controller;
        this.timestampMillis = timestampMillis;
        this.throwable = throwable;
        this.thread = thread;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Task<Object> call() {
        Log.w("FirebaseCrashlytics", "uncaught exception on " + thread.getName() + " (no report here)", throwable);
        return Tasks.forResult(null);
    }
}
