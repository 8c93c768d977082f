/*
 * Reports a surface size to one listener, with kind choosing between the media3 listener, the
 * legacy listener and a p_2 helper.
 */
package player.events;

import androidx.media3.common.Player.Listener;

import app.callbacks.ListenerCallback;
import app.legacy.LegacyPlayerListener;
import app.state.StateCallback;

import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.p_2;

public final class SurfaceSizeEvent implements ListenerCallback, StateCallback, ListenerSet.Event {

    public final int surfaceWidth;
    public final int surfaceHeight;
    public final int kind;

    /**
     * The first int becomes the width and the second the height, and both are passed on in that
     * order.
     */
    public SurfaceSizeEvent(int value, int value2, int kind) {
        this.kind = kind;
        this.surfaceWidth = value;
        this.surfaceHeight = value2;
    }

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                ((Listener) listener).onSurfaceSizeChanged(surfaceWidth, surfaceHeight);
                return;
            case 1:
                ((LegacyPlayerListener) listener).onSurfaceSizeChanged(surfaceWidth, surfaceHeight);
                return;
            // Any kind other than 0 or 1, including negatives, reaches this branch.
            default:
                Player.Listener playerListener = (Player.Listener) listener;
                p_2.l(surfaceWidth,
                        surfaceHeight, playerListener);
                return;
        }
    }
}
