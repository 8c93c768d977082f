/*
 * Restores clickability of the download icon of an ArtistSongHolder when a dialog closes. The
 * holder and a type number are fixed at construction.
 */
package app.holders;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatImageView;

public final class ArtistSongDismissListener implements DialogInterface.OnDismissListener {

    public final int type;
    public final ArtistSongHolder holder;

    public ArtistSongDismissListener(ArtistSongHolder artistSongHolder, int i) {
        this.type = i;
        this.holder = artistSongHolder;
    }

    // Makes the download icon clickable again once the dialog is closed.
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Both branches run the same call, so any type value gives the same result.
        switch (type) {
            case 0:
                holder.binding.downloadIcon.setClickable(true);
                break;
            default:
                holder.binding.downloadIcon.setClickable(true);
                break;
        }
    }
}
