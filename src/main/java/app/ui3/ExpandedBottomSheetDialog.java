package app.ui3;

import android.content.Context;

import U6.f_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Each instance registers one f_2 callback in its constructor.
 */
public final class ExpandedBottomSheetDialog extends BottomSheetDialog {
    public ExpandedBottomSheetDialog(Context context, int i) {
        super(context, i);
        // registers a callback bound to this dialog on the object returned by g()
        getBehavior().addBottomSheetCallback(new f_2(this, 3));
    }
}
