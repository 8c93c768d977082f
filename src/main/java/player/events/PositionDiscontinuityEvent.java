/*
 * Carries an int and two objects for one of several callbacks. As a task, it dispatches a resource
 * key through a sync host. As a listener event, kinds 0 and 3 report a position discontinuity to
 * media3 and legacy listeners, kind 1 forwards a media item event to a sink, and every other kind
 * goes to the analytics collector.
 */
package player.events;

import androidx.media3.common.Player.Listener;

import app.callbacks.ListenerCallback;
import app.legacy.LegacyPlayerListener;
import app.legacy.LegacyPositionInfo;
import app.media.MediaEvents;
import app.media.MediaSink;
import app.media.MediaSource;
import app.model.PlayerMediaItem;
import app.model.PlayerPositionInfo;
import app.state.StateCallback;
import app.sync.SyncHost;
import app.tasks.Task;

import io.bidmachine.media3.common.MediaItem;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;

import resources.ResourceKey;

public final class PositionDiscontinuityEvent implements ListenerCallback, Task, StateCallback, ListenerSet.Event {

    public final Object first;
    public final int index;
    public final int kind;
    public final Object second;

    public PositionDiscontinuityEvent(int index, Object first, Object second, int kind) {
        this.kind = kind;
        this.index = index;
        this.first = first;
        this.second = second;
    }

    /**
     * Sets the same fields as the first constructor; only the parameter order differs, with index
     * third.
     */
    public PositionDiscontinuityEvent(Object first, Object second, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object execute() {
        // The dispatcher receives index plus one, so index 0 is dispatched as 1; the result is
        // always null.
        int i = this.index;
        ((SyncHost) this.first).dispatcher.dispatch((ResourceKey) this.second, i + 1, false);
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                int i;
                Listener listener = (Listener) obj;
                i = this.index;
                // The single-argument callback fires before the detailed one, and both get the
                // same reason.
                listener.onPositionDiscontinuity(i);
                listener.onPositionDiscontinuity((PlayerPositionInfo) this.first, (PlayerPositionInfo) this.second, i);
                return;
            case 1:
                MediaSink mediaSink = (MediaSink) obj;
                MediaEvents.dispatchItemEvent((MediaSource) this.first, (PlayerMediaItem) this.second, this.index, mediaSink);
                return;
            case 3:
                LegacyPlayerListener legacyPlayerListener = (LegacyPlayerListener) obj;
                int i2 = this.index;
                legacyPlayerListener.onPositionDiscontinuity(i2);
                legacyPlayerListener.onPositionDiscontinuity((LegacyPositionInfo) this.first, (LegacyPositionInfo) this.second, i2);
                return;
            // Kind 2 and any unlisted kind end here, so first and second must be an event time and
            // a media item.
            default:
                AnalyticsListener analyticsListener = (AnalyticsListener) obj;
                DefaultAnalyticsCollector.T((AnalyticsListener.EventTime) this.first, (MediaItem) this.second, this.index, analyticsListener);
                return;
        }
    }
}
