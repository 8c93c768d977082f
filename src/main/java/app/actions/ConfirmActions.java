/*
 * Runs when the user confirms deleting a local song. It first writes the listener's song through
 * the database controller, then removes the song's row from the listener's queue at the stored
 * position.
 */
package app.actions;

import app.db.DbController;
import app.dialog.ConfirmListener;
import app.music.player.SongActionClickListener;

/**
 * R8 group of confirm callbacks, built as {@code new ConfirmActions(listener, kind)}. Kind 18: the
 * confirmation of deleting a local song from its menu (SongActionClickListener mode 1): the song is
 * marked deleted and its row dropped.
 */
public final class ConfirmActions implements ConfirmListener {
    public final Object target;
    public final int kind;

    public ConfirmActions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfirm() {
        SongActionClickListener listener = (SongActionClickListener) target;
        DbController.getInstance().saveLocalAudio(listener.musicData);
        // Without a queue only the database write happens and the visible list keeps the row.
        if (listener.queue != null) {
            listener.queue.removeItem(listener.position);
        }
    }
}
