/*
 * Closes its dialog on a tap and then runs the stored ConfirmListener. kind is kept but not read.
 */
package app.music.player;

import android.app.Dialog;
import android.view.View;

import app.dialog.ConfirmListener;

/**
 * Confirm button of DialogHelper's text dialog (kind 3 from showTextDialog, 2 from
 * showTextDialogNarrow): the dialog closes and the caller's action runs.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final ConfirmListener listener;
    public final Dialog dialog;
    public final int kind;

    public ConfirmClickListener(ConfirmListener listener, Dialog dialog, int kind) {
        this.listener = listener;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed first, so the confirm action always runs with it closed. A null
        // listener only closes the dialog.
        dialog.dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }
}
