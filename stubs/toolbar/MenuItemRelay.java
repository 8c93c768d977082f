// Stand-in for AppCompat's Toolbar item-click relay (invented name toolbar.MenuItemRelay): the toolbar that owns it.
package toolbar;

public class MenuItemRelay {
    public final Object owner;

    public MenuItemRelay(Object owner) {
        this.owner = owner;
    }
}
