/*
 * Restores clickability of the thumbnail of an ArtistTrackHolder when a dialog closes. The holder
 * and a type number are fixed at construction.
 */
package app.holders;

import android.content.DialogInterface;

public final class ArtistTrackDismissListener implements DialogInterface.OnDismissListener {

    public final int type;
    public final ArtistTrackHolder holder;

    public ArtistTrackDismissListener(ArtistTrackHolder artistTrackHolder, int i) {
        this.type = i;
        this.holder = artistTrackHolder;
    }

    // Makes the icon clickable again once the dialog is closed.
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Both branches re-enable the same thumbnail, so the type number makes no difference.
        switch (type) {
            case 0:
                holder.item.thumbnail.setClickable(true);
                break;
            default:
                holder.item.thumbnail.setClickable(true);
                break;
        }
    }
}
