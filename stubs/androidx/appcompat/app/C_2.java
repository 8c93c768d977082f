// Stand-in for AppCompat's AppCompatDelegateImpl (shrunk name androidx.appcompat.app.C_2): the window E, whether there is an action bar (Y), whether it is destroyed (j0), its panels e0, r = callOnPanelClosed, t = closePanel.
package androidx.appcompat.app;

import android.view.Menu;
import android.view.Window;

public class C_2 {
    public Window E;
    public boolean Y;
    public boolean j0;
    public B_2[] e0;

    public C_2(Window window) {
        this.E = window;
    }

    /** Tells the window callback that the panel's menu closed. */
    public void r(int featureId, B_2 panel, Menu menu) {
        Window.Callback callback = E == null ? null : E.getCallback();
        if (callback != null && !j0) {
            callback.onPanelClosed(featureId, menu != null ? menu : panel == null ? null : panel.h);
        }
    }

    /** Closes the panel; with doCallback the window callback hears of it. */
    public void t(B_2 panel, boolean doCallback) {
        if (doCallback) {
            r(panel.a, panel, null);
        }
        panel.h = null;
    }
}
