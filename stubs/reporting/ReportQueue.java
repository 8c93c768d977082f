// Stand-in for Firebase Crashlytics' ReportQueue (invented name reporting.ReportQueue): sends crash reports with a rate limit and backoff.
package reporting;

import app.tasks2.CrashReport;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicInteger;

public class ReportQueue {
    public final State state = new State();
    /** Reports per minute. */
    public double rate;
    public double base;
    private final long startTimeMs = System.currentTimeMillis();

    public ReportQueue(double rate, double base) {
        this.rate = rate;
        this.base = base;
    }

    /** Nothing is sent from here: the report's task completes with the report. */
    public void send(CrashReport report, TaskCompletionSource source) {
        // Crashlytics completes the source only after its transport sends the report, or with the
        // failure; this stub completes it at once.
        source.trySetResult(report);
    }

    /** Minutes elapsed since the queue was made, as the backoff exponent. */
    public int retryCount() {
        return (int) Math.max(1, (System.currentTimeMillis() - startTimeMs) / 60000L);
    }

    public static class State {
        public final Object counter = new AtomicInteger();
    }
}
