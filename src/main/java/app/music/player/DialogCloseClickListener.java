/*
 * Closes an ExpandedBottomSheetDialog when the view is tapped.
 */
package app.music.player;

import android.view.View;

import app.ui3.ExpandedBottomSheetDialog;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final int mode;
    public final ExpandedBottomSheetDialog dialog;

    public DialogCloseClickListener(ExpandedBottomSheetDialog expandedBottomSheetDialog, int i) {
        this.mode = i;
        this.dialog = expandedBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // mode only selects a branch. Every branch, 0 through 6 and any other value, performs the
        // same dismiss, so mode-specific behaviour would go in the matching branch.
        int i = this.mode;
        if (i == 0) {
            this.dialog.dismiss();
        } else if (i == 1) {
            this.dialog.dismiss();
        } else if (i == 2) {
            this.dialog.dismiss();
        } else if (i == 3) {
            this.dialog.dismiss();
        } else if (i == 4) {
            this.dialog.dismiss();
        } else if (i == 5) {
            this.dialog.dismiss();
        } else if (i != 6) {
            this.dialog.dismiss();
        } else {
            this.dialog.dismiss();
        }
    }
}
