/*
 * Confirm callback whose behaviour depends on an integer kind fixed at construction. Kind 12 does
 * nothing on purpose, and every other kind only logs a warning.
 */
package app.dialog;

import android.util.Log;

/**
 * R8 group of confirm callbacks that capture nothing, built as {@code new DialogCallback(kind)}.
 * Kind 12: the owner listener of the local song menu opened from a home song row
 * (SongActionClickListener). By the time it is told, AsyncActions has already marked the song deleted
 * (DbController then tells its music listeners) and dropped the row, so this step has no further work.
 */
public final class DialogCallback implements ConfirmListener {
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConfirm() {
        switch (kind) {
            case 12:
                // The deletion and the row removal were done before this confirm reaches the owner.
                break;
            default:
                // An unknown kind is logged rather than thrown, so a stray confirm does not crash
                // the dialog.
                Log.w("weezer_music", "DialogCallback kind " + kind + " has no confirm step");
        }
    }
}
