/*
 * Keeps two frame layouts, left and right, as a fixed pair of panes.
 */
package app.music.binding;

import android.widget.FrameLayout;

public final class DualFrameHolder {

    public final FrameLayout leftPane;

    public final FrameLayout rightPane;

    public DualFrameHolder(FrameLayout left, FrameLayout right) {
        this.leftPane = left;
        this.rightPane = right;
    }

}
