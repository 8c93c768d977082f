// Stand-in for media3 PlayerControlViewLayoutManager internals (the control bar's start/end views and spacers, the minimal-mode flag) as LayoutChangeDispatcher kinds 1 and 4 use them.
package app.ui.layout;

import android.view.View;
import android.view.ViewGroup;

public class CarouselState {
    public Object host;
    public View startView;
    public View endView;
    public View startSpacer;
    public View endSpacer;
    public boolean isCompact;

    /** Width plus horizontal margins; 0 for no view. */
    public static int measureWidth(View v) {
        if (v == null) return 0;
        int w = v.getWidth();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p instanceof ViewGroup.MarginLayoutParams) {
            w += ((ViewGroup.MarginLayoutParams) p).leftMargin + ((ViewGroup.MarginLayoutParams) p).rightMargin;
        }
        return w;
    }

    /** Height plus vertical margins; 0 for no view. */
    public static int measureHeight(View v) {
        if (v == null) return 0;
        int h = v.getHeight();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p instanceof ViewGroup.MarginLayoutParams) {
            h += ((ViewGroup.MarginLayoutParams) p).topMargin + ((ViewGroup.MarginLayoutParams) p).bottomMargin;
        }
        return h;
    }
}
