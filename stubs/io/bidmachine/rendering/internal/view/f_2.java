// Stand-in for BidMachine rendering's internal ad container view (io.bidmachine.rendering.internal.view, obfuscated f_2).
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
    public f_2(Context context) {
        super(context);
    }

    /** Lays the container out again. */
    public static void e(f_2 view) {
        view.requestLayout();
    }
}
