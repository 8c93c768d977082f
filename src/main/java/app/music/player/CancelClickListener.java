/*
 * Closes its dialog by cancelling it when tapped. The listener and kind are kept as fields, but
 * onClick uses only the dialog.
 */
package app.music.player;

import android.app.Dialog;
import android.view.View;

import app.dialog.ConfirmListener;

/**
 * Cancel button of DialogHelper's text dialog (kind 1 from showTextDialog, 0 from
 * showTextDialogNarrow): the dialog closes and the caller's action does not run.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final ConfirmListener listener;
    public final Dialog dialog;
    public final int kind;

    public CancelClickListener(ConfirmListener listener, Dialog dialog, int kind) {
        this.listener = listener;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // cancel(), unlike dismiss(), also runs any OnCancelListener set on the dialog before it
        // closes.
        dialog.cancel();
    }
}
