/*
 * Packs an int and a target object into one callback that several interfaces can use, so the
 * callable methods depend on the target's type. invoke uses kind to choose the listener call.
 * onAction, get, onTracksSelected and run ignore kind and cast target to a side sheet behaviour, a
 * String, a Player or a Context. The two-argument constructor fixes kind at 5 and stores a String
 * target for get.
 */
package player.events;

import android.content.Context;
import android.view.View;

import androidx.media3.common.Player.Listener;

import app.callbacks.ListenerCallback;
import app.legacy.LegacyMediaItem;
import app.legacy.LegacyPlayerListener;
import app.model.PlayerMediaItem;
import app.state.StateCallback;
import app.ui.ActionListener;

import com.google.android.material.sidesheet.SideSheetBehavior;

import io.bidmachine.internal.utils.visibility.VisibilityTrackerImpl;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.p_2;
import io.bidmachine.media3.ui.TrackSelectionDialogBuilder;
import io.bidmachine.utils.ThrowableRunnable;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Map;

public final class PlayerEventTask implements ListenerCallback, StateCallback, ActionListener, ThrowableRunnable, LazyValue, ListenerSet.Event, TrackSelectionDialogBuilder.DialogCallback {

    public final int kind;
    public final Object target;
    /**
     * Holds the timeline change reason for kind 0 and the transition reason for kinds 1 and 2;
     * every other method passes it through unchanged.
     */
    public final int value;

    public PlayerEventTask(int value, String str) {
        this.kind = 5;
        this.value = value;
        this.target = str;
    }

    public PlayerEventTask(Object target, int timelineChangeReason, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = timelineChangeReason;
    }

    @Override
    public final boolean onAction(View view) {
        ((SideSheetBehavior) this.target).w(this.value);
        return true;
    }

    @Override
    public final Object get() {
        return VisibilityTrackerImpl.a(this.value, (String) this.target);
    }

    @Override
    public final void invoke(Object obj) {
        Listener listener;
        Player.Listener playerListener;
        switch (this.kind) {
            // Reads the timeline from the HtmlResourceCache target instead of receiving it
            // directly.
            case 0:
                listener = (Listener) obj;
                listener.onTimelineChanged(((HtmlResourceCache) this.target).timeline, this.value);
                return;
            case 1:
                ((Listener) obj).onMediaItemTransition((PlayerMediaItem) this.target, this.value);
                return;
            case 2:
                ((LegacyPlayerListener) obj).onMediaItemTransition((LegacyMediaItem) this.target, this.value);
                return;
            case 6:
                playerListener = (Player.Listener) obj;
                SimpleBasePlayer.a((SimpleBasePlayer.State) this.target, this.value, playerListener);
                return;
            // Covers every kind other than 0, 1, 2 and 6, so target must then be a C_2.
            default:
                playerListener = (Player.Listener) obj;
                p_2.b((io.bidmachine.media3.exoplayer.C_2) this.target, this.value, playerListener);
                return;
        }
    }

    @Override
    public final void onTracksSelected(boolean z, Map map) {
        // Passes the stored player and int along with the dialog's choice flag and selection map.
        TrackSelectionDialogBuilder.a((Player) this.target, this.value, z, map);
    }

    @Override
    public final void run() {
        Object obj = this.target;
        io.bidmachine.F_2.b(this.value, (Context) obj);
    }
}
