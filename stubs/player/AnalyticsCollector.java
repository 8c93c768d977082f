// Stand-in for a media3 ExoPlayer internal (invented name player.AnalyticsCollector): ExoPlayer's analytics collector, which stamps events and hands them to its listeners.
package player;

import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsCollector {
    /** When and for which period an event happened. */
    public static final class EventTime {
        public final long realtimeMs;
        public final source.PeriodReference period;

        EventTime(long realtimeMs, source.PeriodReference period) {
            this.realtimeMs = realtimeMs;
            this.period = period;
        }
    }

    public interface Listener {
        void onEvent(EventTime eventTime, int eventFlag, EventAction event);
    }

    public final PeriodTracker periodTracker = new PeriodTracker();
    public final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public EventTime createEventTime(source.PeriodReference period) {
        // Stamps only the clock and the period, whereas ExoPlayer's event times also carry the
        // timeline, window index and playback positions.
        return new EventTime(SystemClock.elapsedRealtime(), period);
    }

    public void sendEvent(EventTime eventTime, int eventFlag, EventAction event) {
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventFlag, event);
        }
    }
}
