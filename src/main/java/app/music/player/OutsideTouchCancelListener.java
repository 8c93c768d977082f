package app.music.player;

import android.content.res.TypedArray;
import android.view.View;

public final class OutsideTouchCancelListener implements View.OnClickListener {
    public final int mode;
    public final U6.h_2 dialog;

    public OutsideTouchCancelListener(U6.h_2 bottomSheetDialog, int i) {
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
                U6.h_2 bottomSheetDialog = this.dialog;
                if (bottomSheetDialog.C && bottomSheetDialog.isShowing()) {
                    // The theme attribute is read only once: D caches it and E marks it as read.
                    // It defaults to true when the theme does not set it.
                    if (!bottomSheetDialog.E) {
                        TypedArray array = bottomSheetDialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        bottomSheetDialog.D = array.getBoolean(0, true);
                        array.recycle();
                        bottomSheetDialog.E = true;
                    }
                    if (bottomSheetDialog.D) {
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
