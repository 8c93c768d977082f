/*
 * Forwards player changes to a media3 listener. invoke reports the owner's current available
 * commands, and invokeWithFlags wraps the given flags in a new events object reported against the
 * owner's player.
 */
package player.events;

import androidx.media3.common.Player.Listener;

import app.callbacks.FlaggedListenerCallback;
import app.callbacks.ListenerCallback;
import app.model.EventFlags;
import app.model.PlayerEvents;

public final class AvailableCommandsEvent implements FlaggedListenerCallback, ListenerCallback {

    public final ExoPlayerImpl owner;

    public AvailableCommandsEvent(ExoPlayerImpl exoPlayerImpl) {
        this.owner = exoPlayerImpl;
    }

    @Override
    public void invokeWithFlags(Object obj, EventFlags eventFlags) {
        Listener listener = (Listener) obj;
        ExoPlayerImpl exoPlayerImpl = this.owner;
        // Throws NullPointerException here if no owner was given, before any events object is
        // built.
        exoPlayerImpl.getClass();
        PlayerEvents playerEvents = new PlayerEvents(eventFlags);
        listener.onEvents(exoPlayerImpl.player, playerEvents);
    }

    @Override
    public void invoke(Object obj) {
        ((Listener) obj).onAvailableCommandsChanged(this.owner.availableCommands);
    }
}
