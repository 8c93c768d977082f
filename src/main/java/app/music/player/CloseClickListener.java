/*
 * Dismisses its dialog on any tap. kind is stored but onClick does not read it.
 */
package app.music.player;

import android.app.Dialog;
import android.view.View;

/** Close button of a sheet (kind 3: the name-entry sheet of DialogHelper.showEditSongDialog). */
public final class CloseClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public CloseClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // dismiss() does not run an OnCancelListener, unlike the cancel used by
        // CancelClickListener.
        dialog.dismiss();
    }
}
