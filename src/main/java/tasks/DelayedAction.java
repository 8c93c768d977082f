/*
 * Runs later against the dialog and does nothing once its binding is gone; kind is not read.
 */
package tasks;

import android.text.TextUtils;

import app.ui2.PlayerDialog;

/**
 * Runnable posted by a screen after its view is laid out, built as new DelayedAction(screen, kind).
 * Kind 4: PlayerDialog, 500 ms after its view is created, lets the title scroll as a marquee, which
 * only runs while the TextView has focus.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PlayerDialog dialog = (PlayerDialog) target;
        // A null binding means the view was destroyed during the delay, and the action is then
        // dropped.
        if (dialog.binding != null) {
            dialog.binding.titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            dialog.binding.titleText.requestFocus();
        }
    }
}
