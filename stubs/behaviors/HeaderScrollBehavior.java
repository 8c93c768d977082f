// Stand-in for Material's HeaderBehavior (package-private in Material 1.4.0; its fling runnable was merged into app.tasks.DeferredTask kind 4): the fling scroller, the header offset and the end of a fling.
package behaviors;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class HeaderScrollBehavior extends CoordinatorLayout.Behavior<View> {
    public OverScroller scroller;

    public abstract int setHeaderOffset(CoordinatorLayout parent, View header, int newOffset);

    /** A behaviour that snaps or lifts its header when the fling ends does it here. */
    public abstract void onFlingFinished(CoordinatorLayout parent, View header);
}
