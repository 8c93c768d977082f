/*
 * Turns the song row's more button and the row itself clickable again when the dialog they were
 * disabled for is dismissed. SongActionClickListener disables both before it shows a dialog.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ClickableResetOnDismissListener implements DialogInterface.OnDismissListener {
    public final int idx;
    public final SongActionClickListener owner;

    public ClickableResetOnDismissListener(SongActionClickListener owner, int idx) {
        this.idx = idx;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Both branches do the same work, so idx 0 (details dialog) and idx 1 (music menu) give
        // the same result.
        switch (this.idx) {
            case 0:
                this.owner.holder.binding.moreButton.setClickable(true);
                this.owner.holder.binding.root.setClickable(true);
                return;

            default:
                this.owner.holder.binding.moreButton.setClickable(true);
                this.owner.holder.binding.root.setClickable(true);
                return;
        }
    }
}
