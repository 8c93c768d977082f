// Stand-in for an AppCompat widget internal (shrunk name androidx.appcompat.widget.t0): a view whose pending state E is cleared before its drawable state is refreshed.
package androidx.appcompat.widget;

import android.view.View;

public class t0 {
    public Object E;
    public View view;

    public void drawableStateChanged() {
        if (view != null) {
            view.refreshDrawableState();
        }
    }
}
