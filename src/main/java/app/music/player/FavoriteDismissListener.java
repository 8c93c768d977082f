/*
 * When the dialog closes, it unregisters the given PlaybackListener from PlayManager and makes the
 * view clickable again.
 */
package app.music.player;

import android.content.DialogInterface;
import android.view.View;

public final class FavoriteDismissListener implements DialogInterface.OnDismissListener {
    public final PlaybackListener owner;
    public final View view;

    public FavoriteDismissListener(PlaybackListener playbackListener, View view) {
        this.owner = playbackListener;
        this.view = view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Removing the listener first means it gets no playback updates once the dialog is gone.
        PlayManager.getInstance().removeListener(this.owner);
        this.view.setClickable(true);
    }
}
