// Stand-in for AppCompat's ToolbarActionBar internals (shrunk name androidx.appcompat.app.J_2): its window callback b and its menu v().
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class J_2 {
    public Window.Callback b;
    public Menu menu;

    public Menu v() {
        return menu;
    }
}
