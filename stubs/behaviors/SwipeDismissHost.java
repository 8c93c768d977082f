// Stand-in for Material's SwipeDismissBehavior under its shrunk member names (w = canSwipeDismissView, d = the swipe direction); the real behaviour on the class path keeps the direction private.
package behaviors;

import android.view.View;

public class SwipeDismissHost<V extends View> {
    /** 0 start-to-end, 1 end-to-start, 2 any. */
    public int d = 2;

    public boolean w(View view) {
        // Null gives false; Material's default always returns true.
        return view != null;
    }
}
