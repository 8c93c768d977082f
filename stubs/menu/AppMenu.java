// Stand-in for AppCompat's MenuBuilder (invented name menu.AppMenu): a menu that knows the menu it is a submenu of.
package menu;

import android.view.Menu;

public abstract class AppMenu implements Menu {
    public AppMenu parent;

    /** The top menu: this one when it is not a submenu. */
    public AppMenu rootMenu() {
        return parent == null ? this : parent.rootMenu();
    }
}
