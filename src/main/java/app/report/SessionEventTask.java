/*
 * Uploads queued session events on a timer and clears the ones that were sent. Each run takes the
 * scheduler's lock, copies the saved event strings, joins them into one JSON array and hands it to
 * the scheduler's observe call. When the callback gets "200", it removes exactly that copy from
 * the scheduler's pending set and saves what remains. Any other result, or an error, leaves
 * storage untouched, so the same events go again on a later run.
 */
package app.report;

import android.util.Log;

import java.util.HashSet;
import java.util.Set;
import java.util.TimerTask;

import adapter.AdsAdapter;
import app.music.parser.MusicDetailParser;
import app.callback.ResultCallback;

/**
 * The timer task of the session-event scheduler ({@link AdsAdapter#getScheduler()}), built as
 * {@code new SessionEventTask(scheduler, 1)}: kind 1 uploads the saved event bodies as one JSON array
 * ({@link AdsAdapter#observe}, ApiTask kind 0) and, when the server answers 200, drops that batch from the scheduler's
 * pending set and saves the rest (what DispatchHolder kind 18 does for the same result).
 */
public final class SessionEventTask extends TimerTask {
    /**
     * The AdsAdapter this task reports through; run casts it, so an object of any other type fails
     * with ClassCastException.
     */
    public final Object target;
    public final int kind;

    public SessionEventTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdsAdapter scheduler = (AdsAdapter) target;
        synchronized (scheduler) {
            // The saved set, so events kept by an earlier run of the process go out too.
            Set<String> saved = MusicDetailParser.getEvents();
            // A null or empty saved set means no request is made at all.
            if (saved == null || saved.isEmpty()) {
                return;
            }
            // A copy, so the batch removed on success is exactly what was sent even if the saved
            // set changes meanwhile.
            Set<String> buffer = new HashSet<>(saved);
            StringBuilder sb = new StringBuilder("[");
            int i = 0;
            // Each saved string is appended as is, so it must already be a JSON value. Events a
            // and b give [a,b], and a single event gives [a], because the comma is skipped after
            // index size - 1.
            for (String event : buffer) {
                sb.append(event);
                if (i < buffer.size() - 1) {
                    sb.append(",");
                }
                i++;
            }
            sb.append("]");
            Log.i("weezer_event", "startReportEvent");
            scheduler.observe(new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    if ("200".equals(result)) {
                        Log.i("weezer_event", "ReportEvent success");
                        // Only this batch goes; events added while the request ran stay queued.
                        @SuppressWarnings("unchecked")
                        Set<String> pending = (Set<String>) scheduler.delegate;
                        pending.removeAll(buffer);
                        MusicDetailParser.saveEvents(pending);
                    } else {
                        Log.i("weezer_event", "ReportEvent Fail");
                    }
                }

                @Override
                public void onError(Throwable error) {
                }
            }, sb.toString()).subscribe(result -> { }, error -> { });
        }
    }
}
