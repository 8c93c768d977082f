/*
 * Confirmation callback for deleting a local song from the menu built by PlaylistAddClickListener.
 * It writes the song through the database controller, removes the row when the menu allows it, and
 * then forwards the confirmation to the menu's owner.
 */
package app.async;

import app.db.DbController;
import app.dialog.ConfirmListener;
import app.music.player.PlaylistAddClickListener;

/**
 * R8 group of confirm callbacks, built as {@code new AsyncActions(listener, kind)}. Kind 15: the
 * confirmation of the local song menu's delete row (PlaylistAddClickListener): the song is marked
 * deleted, its row is dropped when the menu was opened with flag set, and the menu's own listener
 * is told.
 */
public final class AsyncActions implements ConfirmListener {
    public final Object target;
    public final int kind;

    public AsyncActions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfirm() {
        PlaylistAddClickListener listener = (PlaylistAddClickListener) target;
        DbController.getInstance().saveLocalAudio(listener.musicData);
        // Both the flag and a present queue are required; otherwise only the database is changed.
        if (listener.flag && listener.queue != null) {
            listener.queue.removeItem(listener.position);
        }
        // The owner is told last, after the database write and the row removal have already
        // happened.
        if (listener.owner != null) {
            listener.owner.onConfirm();
        }
    }
}
