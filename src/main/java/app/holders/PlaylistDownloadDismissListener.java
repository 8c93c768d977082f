/*
 * Dismiss listener that makes the row's download icon clickable again whenever one of its dialogs
 * closes. onDismiss acts the same for both types.
 */
package app.holders;

import android.content.DialogInterface;

/**
 * Makes the playlist row's download icon clickable again once its dialog is closed (type 0: the
 * cancel dialog, 1: the delete dialog).
 */
public final class PlaylistDownloadDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final PlaylistDownloadHolder holder;

    public PlaylistDownloadDismissListener(PlaylistDownloadHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Runs on every dismissal, so the icon is enabled again whether the dialog was confirmed
        // or cancelled.
        holder.binding.downloadIcon.setClickable(true);
    }
}
