// Stand-in for AppCompat's ActionMenuView under its shrunk field names (O = the menu builder callback, T = the item click listener); the real ActionMenuView on the class path has no such fields.
package menu;

public class ActionMenuHost {
    public MenuCallback O;
    public Object T;
}
