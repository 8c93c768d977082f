/*
 * Click listener that dismisses the dialog it was built with, whichever view is clicked; the kind
 * field is stored but onClick ignores it.
 */
package playback;

import android.app.Dialog;
import android.view.View;

/**
 * Close button of a dialog built by MainActivity (kind 1: the small purchase popup): a click
 * dismisses the dialog.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
