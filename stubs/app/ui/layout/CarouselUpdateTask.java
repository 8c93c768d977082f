// Stand-in for media3 PlayerControlViewLayoutManager's posted layout updates (kind 1: the minimal-mode flag changed; kind 2: the width changed), LayoutChangeDispatcher.
package app.ui.layout;

import android.view.View;

public class CarouselUpdateTask implements Runnable {
    public final app.ui.layout.CarouselState state;
    public final int kind;

    public CarouselUpdateTask(app.ui.layout.CarouselState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    /** Kind 1 shows the end view only outside minimal mode; both kinds lay the host out again. */
    @Override
    public void run() {
        if (kind == 1 && state.endView != null) {
            state.endView.setVisibility(state.isCompact ? View.GONE : View.VISIBLE);
        }
        ((View) state.host).requestLayout();
    }
}
