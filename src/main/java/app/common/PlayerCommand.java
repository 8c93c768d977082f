/*
 * Runs a player action handed over as a Runnable. Kind 3 pauses the shared PlayManager, kind 4
 * starts play, and any other kind does nothing.
 */
package app.common;

import app.music.player.PlayManager;

/** R8 lambda group posted to the main thread by AudioFocusListener: kind 3 pauses, kind 4 plays. */
public final class PlayerCommand implements Runnable {
    public final int kind;

    public PlayerCommand(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3:
                PlayManager.getInstance().pause();
                break;
            case 4:
                PlayManager.getInstance().play();
                break;
            default:
                break;
        }
    }
}
