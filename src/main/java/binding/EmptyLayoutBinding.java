/*
 * Wraps one LinearLayout so the empty-list view can be passed around as a typed binding object.
 */
package binding;

import android.widget.LinearLayout;

/** Binding of the empty-list layout: its root is the LinearLayout shown when a list has nothing to show. */
public final class EmptyLayoutBinding {
    public final LinearLayout root;

    public EmptyLayoutBinding(LinearLayout root) {
        this.root = root;
    }
}
