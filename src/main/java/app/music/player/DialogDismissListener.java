/*
 * Makes a playlist row's row5 clickable again once its confirmation dialog closes. This undoes the
 * setClickable(false) that PlaylistMenuClickListener applies before showing the dialog.
 */
package app.music.player;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final PlaylistMenuClickListener owner;
    public final int kuya;

    public DialogDismissListener(PlaylistMenuClickListener owner, int kuya) {
        this.kuya = kuya;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Every kuya value takes the same action, so delete and cancel dialogs both restore the
        // row.
        switch (kuya) {
            case 0:
                owner.holder.row5.setClickable(true);
                break;
            default:
                owner.holder.row5.setClickable(true);
                break;
        }
    }
}
