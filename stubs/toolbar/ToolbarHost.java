// Stand-in for AppCompat's Toolbar under its shrunk field names (c0 = the menu host helper, e0 = the item click listener); the real Toolbar on the class path has no such fields.
package toolbar;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

public class ToolbarHost {
    /** The menu providers' helper: a(item) is true when one of them handled the item. */
    public interface MenuHost {
        boolean a(MenuItem item);
    }

    public MenuHost c0;
    public Toolbar.OnMenuItemClickListener e0;

    /** The expanded-action-view presenter (i0); u is the item whose action view is expanded, or null. */
    public static class ExpandedMenuPresenter {
        public androidx.appcompat.view.menu.MenuItemImpl u;
    }

    public ExpandedMenuPresenter i0;
}
