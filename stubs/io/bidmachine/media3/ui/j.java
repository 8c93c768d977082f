// Stand-in for BidMachine's bundled media3 PlayerControlViewLayoutManager (its static layout-change handler g(...), LayoutChangeDispatcher's last kind).
package io.bidmachine.media3.ui;

import android.view.View;

public class j {
    public boolean widthChanged;

    /** Notes whether the width changed in this layout pass. */
    public static void g(j target, View view, int left, int top, int right, int bottom,
                         int oldLeft, int oldTop, int oldRight, int oldBottom) {
        target.widthChanged = right - left != oldRight - oldLeft;
    }
}
