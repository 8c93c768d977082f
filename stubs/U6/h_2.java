// Stand-in for Material's BottomSheetDialog internals (shrunk name U6.h_2): the dialog with its edge-to-edge callback F, behavior y and sheet container B.
package U6;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class h_2 extends BottomSheetDialog {
    public g_2 F;
    public BottomSheetBehavior<FrameLayout> y;
    public FrameLayout B;

    public h_2(Context context) {
        super(context);
        y = getBehavior();
    }
}
