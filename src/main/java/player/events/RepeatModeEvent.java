/*
 * Wraps one int with a kind code so the same object can act as a listener event, a lazy value or a
 * mapping callback. invoke uses kind to report repeat mode or audio session id to media3 and
 * legacy listeners, update an audio target, or call p_2 helpers. get uses kinds 7 to 10 to pick
 * one of four static factories and sends every other kind to a tracker helper.
 */
package player.events;

import androidx.media3.common.Player.Listener;

import app.audio.AudioHost;
import app.audio.AudioTarget;
import app.audio.AudioTargetImpl;
import app.callbacks.ListenerCallback;
import app.legacy.LegacyPlayerListener;
import app.legacy.LegacyPositionInfo;
import app.state.StateCallback;

import com.kwai.network.neo.si;
import com.kwai.network.neo.ug;
import com.kwai.network.neo.xg;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.p_2;
import io.bidmachine.nativead.view.MediaView$h;
import io.bidmachine.tracking.EventTrackerImpl;
import io.bidmachine.utils.lazy.LazyValue;

public final class RepeatModeEvent implements ListenerCallback, StateCallback, xg, ListenerSet.Event, LazyValue {
    public final int kind;
    public final int value;

    /**
     * Ignores the host and both position infos; only the value is kept, and kind is fixed at 3.
     */
    public RepeatModeEvent(AudioHost audioHost, int value, LegacyPositionInfo legacyPositionInfo, LegacyPositionInfo legacyPositionInfo2) {
        this.kind = 3;
        this.value = value;
    }

    public RepeatModeEvent(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object a(ug input) {
        return si.a(this.value, input);
    }

    @Override
    public final Object get() {
        int i;
        switch (this.kind) {
            case 7:
                i = this.value;
                return MediaView$h.a(i);
            case 8:
                i = this.value;
                return MediaView$h.b(i);
            case 9:
                i = this.value;
                return MediaView$h.c(i);
            case 10:
                i = this.value;
                return MediaView$h.d(i);
            default:
                i = this.value;
                return EventTrackerImpl.a(i);
        }
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Listener) obj).onRepeatModeChanged(this.value);
                return;
            case 1:
                ((Listener) obj).onAudioSessionIdChanged(this.value);
                return;
            case 2:
                ((LegacyPlayerListener) obj).onRepeatModeChanged(this.value);
                return;
            case 3:
                AudioTarget audioTarget = (AudioTarget) obj;
                audioTarget.getClass();
                // The target must be the concrete implementation; any other AudioTarget type fails
                // this cast.
                AudioTargetImpl audioTargetImpl = (AudioTargetImpl) audioTarget;
                int i = this.value;
                // Only value 1 sets active, and nothing here clears it: value 1 gives active true
                // and mode 1, while value 0 sets mode 0 and leaves active as it was.
                if (i == 1) {
                    audioTargetImpl.active = true;
                }
                audioTargetImpl.mode = i;
                return;
            case 5:
                p_2.w(this.value, (Player.Listener) obj);
                return;
            // Kind 4 and every kind from 6 upward reach this call.
            default:
                p_2.q(this.value, (Player.Listener) obj);
                return;
        }
    }
}
