// Stand-in for BidMachine's bundled media3 PlayerControlView (its static layout-change handler c(...), LayoutChangeDispatcher kind 6).
package io.bidmachine.media3.ui;

import android.view.View;

public class PlayerControlView {
    public int lastWidth;
    public int lastHeight;

    /** Records the laid-out size of the control view. */
    public static void c(PlayerControlView target, View view, int left, int top, int right, int bottom,
                         int oldLeft, int oldTop, int oldRight, int oldBottom) {
        target.lastWidth = right - left;
        target.lastHeight = bottom - top;
    }
}
