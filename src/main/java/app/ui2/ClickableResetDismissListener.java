package app.ui2;

import android.content.DialogInterface;

/**
 * Makes a PlayerDialog button clickable again after its dialog closes. idx 0 and 1 restore the
 * download button; any other idx restores the menu button.
 */
public final class ClickableResetDismissListener implements DialogInterface.OnDismissListener {
    public final int idx;
    public final PlayerDialog owner;

    public ClickableResetDismissListener(PlayerDialog owner, int idx) {
        this.idx = idx;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.idx) {
            case 0:
                this.owner.binding.downloadButton.setClickable(true);
                return;

            case 1:
                this.owner.binding.downloadButton.setClickable(true);
                return;

            default:
                this.owner.binding.menuButton.setClickable(true);
                return;
        }
    }
}
