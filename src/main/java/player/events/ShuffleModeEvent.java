/*
 * Delivers one boolean to a listener, with kind choosing the call. Kinds 0 and 2 report shuffle
 * mode to media3 and legacy listeners, kinds 1 and 3 report skip silence to them, and 5, 6 and any
 * other kind go to p_2 helpers. get ignores kind and returns a static helper's result for the
 * flag.
 */
package player.events;

import androidx.media3.common.Player.Listener;

import app.callbacks.ListenerCallback;
import app.legacy.LegacyPlayerListener;
import app.state.StateCallback;

import io.bidmachine.BidMachine;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.p_2;
import io.bidmachine.utils.lazy.LazyValue;

public final class ShuffleModeEvent implements ListenerCallback, StateCallback, LazyValue, ListenerSet.Event {
    public final boolean enabled;
    public final int kind;

    public ShuffleModeEvent(boolean shuffleModeEnabled, int kind) {
        this.kind = kind;
        this.enabled = shuffleModeEnabled;
    }

    @Override
    public final Object get() {
        return BidMachine.h(this.enabled);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Listener) obj).onShuffleModeEnabledChanged(this.enabled);
                return;
            case 1:
                ((Listener) obj).onSkipSilenceEnabledChanged(this.enabled);
                return;
            case 2:
                ((LegacyPlayerListener) obj).onShuffleModeEnabledChanged(this.enabled);
                return;
            case 3:
                ((LegacyPlayerListener) obj).onSkipSilenceEnabledChanged(this.enabled);
                return;
            case 5:
                p_2.d(this.enabled, (Player.Listener) obj);
                return;
            case 6:
                p_2.o(this.enabled, (Player.Listener) obj);
                return;
            // Kind 4, and any kind above 6 or below 0, arrives here.
            default:
                boolean flag = this.enabled;
                p_2.c_2.b(flag, (Player.Listener) obj);
                return;
        }
    }
}
