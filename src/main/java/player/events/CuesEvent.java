/*
 * Delivers a cue list to one listener, with kind choosing the call: 0 goes to the media3 listener,
 * 1 to the legacy listener, and any value above 2 or below 0 to a p_2.c_2 helper.
 */
package player.events;

import androidx.media3.common.Player.Listener;

import app.audio.AudioHost;
import app.audio.AudioTarget;
import app.callbacks.ListenerCallback;
import app.legacy.LegacyPlayerListener;
import app.state.StateCallback;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.p_2;

import java.util.List;

public final class CuesEvent implements ListenerCallback, StateCallback, ListenerSet.Event {
    public final List cues;
    public final int kind;

    /**
     * The audio host is not stored; this constructor only fixes kind at 2.
     */
    public CuesEvent(AudioHost audioHost, List list) {
        this.kind = 2;
        this.cues = list;
    }

    public CuesEvent(List list, int kind) {
        this.kind = kind;
        this.cues = list;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Listener) obj).onCues(this.cues);
                return;
            case 1:
                ((LegacyPlayerListener) obj).onCues(this.cues);
                return;
            // Kind 2 casts the target, which null-checks it, but delivers no cues.
            case 2:
                ((AudioTarget) obj).getClass();
                return;
            default:
                List list = this.cues;
                p_2.c_2.g(list, (Player.Listener) obj);
                return;
        }
    }
}
