// Stand-in for AndroidX's AccessibilityViewCommand as Material's SwipeDismissBehavior uses it for its dismiss action (invented name accessibility.ViewCommand): whether the view was swiped away.
package accessibility;

import android.view.View;

public interface ViewCommand {
    boolean canSwipeDismiss(View view);
}
