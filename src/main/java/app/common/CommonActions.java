/*
 * Confirm callback that only forwards. When the menu listener has both a song and a holder, the
 * holder, cast to ConfirmListener, receives the confirmation.
 */
package app.common;

import app.dialog.ConfirmListener;
import app.music.player.MoreMenuClickListener;

/**
 * R8 group of confirm callbacks, built as {@code new CommonActions(listener, kind)}. Kind 18: the
 * confirmation of the item menu's delete row (MoreMenuClickListener mode 0): it removes nothing
 * itself and hands the confirmation to the ConfirmListener the menu was opened with.
 */
public final class CommonActions implements ConfirmListener {
    public final Object target;
    public final int kind;

    public CommonActions(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfirm() {
        MoreMenuClickListener listener = (MoreMenuClickListener) target;
        // If either value is null the confirmation is dropped silently. holder must implement
        // ConfirmListener, or the cast throws.
        if (listener.musicData != null && listener.holder != null) {
            ((ConfirmListener) listener.holder).onConfirm();
        }
    }
}
