/*
 * Reacts only to the hidden state of the dialog's bottom sheet; kind is stored but not read.
 */
package sheet;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui2.PlayerDialog;

/**
 * Bottom sheet state callback of PlayerDialog (kind 2): once the sheet is swiped away (hidden) the
 * dialog is dismissed, so its onDestroyView shows the mini player again.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final PlayerDialog owner;
    public final int kind;

    public SheetStateCallback(PlayerDialog owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        // The isAdded check skips a dialog that is already removed. dismissAllowingStateLoss lets
        // the dismissal go through even after the host saved its state, where dismiss() would
        // throw.
        if (newState == BottomSheetBehavior.STATE_HIDDEN && owner.isAdded()) {
            owner.dismissAllowingStateLoss();
        }
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // The sheet's offset needs no redraw of the player views.
    }
}
