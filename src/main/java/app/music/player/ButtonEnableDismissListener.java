/*
 * Dismiss hook for MoreMenuClickListener's download branch, which disables row5 before it shows a
 * confirmation prompt.
 */
package app.music.player;

import android.content.DialogInterface;

import app.music.binding.ListLayoutBinding;

// Makes the download row clickable again once its confirmation dialog is dismissed.
public final class ButtonEnableDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final MoreMenuClickListener owner;

    public ButtonEnableDismissListener(MoreMenuClickListener moreMenuClickListener, int i) {
        this.mode = i;
        this.owner = moreMenuClickListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Both modes do the same thing: 0 follows the cancel-download prompt and 1 the delete
        // prompt. The owner's holder must be a ListLayoutBinding, which holds for owners built
        // with the constructor that takes a source string.
        if (this.mode != 0) {
            ((ListLayoutBinding) this.owner.holder).row5.setClickable(true);
        } else {
            ((ListLayoutBinding) this.owner.holder).row5.setClickable(true);
        }
    }
}
