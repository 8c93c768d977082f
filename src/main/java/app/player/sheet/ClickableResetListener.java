/*
 * Makes one of the player sheet's buttons clickable again when a dialog is dismissed. The index
 * picks the button: 0 and 1 give the fullscreen button, 2 the share button, and any other value
 * the mute button.
 */
package app.player.sheet;

import android.content.DialogInterface;

public final class ClickableResetListener implements DialogInterface.OnDismissListener {
    public final int index;
    public final PlayerSheetDialog owner;

    public ClickableResetListener(PlayerSheetDialog playerSheetDialog, int n) {
        this.index = n;
        this.owner = playerSheetDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The sheet's binding must still exist at dismissal, because it is read here without a
        // null check.
        switch (this.index) {
            case 0:
                owner.binding.fullscreenButton.setClickable(true);
                return;
            case 1:
                owner.binding.fullscreenButton.setClickable(true);
                return;
            case 2:
                owner.binding.shareButton.setClickable(true);
                return;
            default:
                owner.binding.muteButton.setClickable(true);
                return;
        }
    }
}
