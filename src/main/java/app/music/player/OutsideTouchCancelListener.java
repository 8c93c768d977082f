package app.music.player;

import android.content.res.TypedArray;
import android.view.View;

public final class OutsideTouchCancelListener implements View.OnClickListener {
    public final int mode;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    public OutsideTouchCancelListener(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog, int i) {
        this.mode = i;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 3 dismiss unconditionally. Any other mode goes through the outside-touch
        // check below.
        switch (this.mode) {
            case 0:
            case 1:
            case 3:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            default:
                // Cancels the dialog on an outside touch if the theme allows it.
                com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = this.dialog;
                if (bottomSheetDialog.isShowing()) {
                    // The theme attribute defaults to true when the theme does not set it. (The
                    // dialog's own cancelable flag is private to Material and not read here.)
                    TypedArray array = bottomSheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                    boolean closeOnTouchOutside = array.getBoolean(0, true);
                    array.recycle();
                    if (closeOnTouchOutside) {
                        // cancel rather than dismiss, so cancel listeners run as well as dismiss
                        // listeners.
                        bottomSheetDialog.cancel();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
