/*
 * Passes a bottom sheet's state changes to the dialog captured at construction, and the kind
 * chooses the reaction. The target is cast to the matching dialog class on each change, so a kind
 * must always be paired with that class.
 */
package U6;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui3.ExpandedBottomSheetDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * R8 lambda group of bottom-sheet callbacks, built as {@code new f_2(captured, kind)}.
 * Kind 1 (PlayerSheetDialog): hidden dismisses the player sheet.
 * Kind 3 (ExpandedBottomSheetDialog): the sheet is kept fully open, a drag that settles it half-open opens it again.
 */
public final class f_2 extends BottomSheetBehavior.BottomSheetCallback {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Kind 1 (PlayerSheetDialog): a sheet dragged down to hidden closes the player.
        if (kind == 1 && newState == BottomSheetBehavior.STATE_HIDDEN) {
            ((app.player.sheet.PlayerSheetDialog) target).dismiss();
        }
        // Pushing the state straight back to expanded means the half-open stop never stays: a drag
        // released at half height snaps back to full height instead of resting there.
        if (kind == 3 && newState == BottomSheetBehavior.STATE_COLLAPSED) {
            ((ExpandedBottomSheetDialog) target).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
