// Stand-in for AppCompat's MenuBuilder.Callback (invented name menu.MenuCallback): item selection and menu mode changes.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onMenuItemSelected(AppMenu menu, MenuItem item);

    void onMenuModeChanged(AppMenu menu);
}
