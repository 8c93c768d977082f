/*
 * Dismisses its dialog on a tap and does nothing else. The listener is typed Object and is never
 * called, and kind is only stored.
 */
package app.music.player;

import android.app.Dialog;
import android.view.View;

/**
 * A dialog button that only closes its dialog, built as {@code new DialogClickListener(confirmListener, dialog,
 * kind)}: kind 4 is the cancel button of the settings' clear-cache dialog, which leaves the confirm listener
 * uncalled.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Object listener;
    public final Dialog dialog;
    public final int kind;

    public DialogClickListener(Object listener, Dialog dialog, int kind) {
        this.listener = listener;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Uses dismiss, so no OnCancelListener runs, and the stored listener is left alone.
        dialog.dismiss();
    }
}
