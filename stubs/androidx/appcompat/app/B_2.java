// Stand-in for AppCompat's AppCompatDelegateImpl.PanelFeatureState (shrunk name androidx.appcompat.app.B_2): a panel's feature id a and its menu h.
package androidx.appcompat.app;

import menu.AppMenu;

public class B_2 {
    public int a;
    public AppMenu h;

    public B_2(int featureId) {
        this.a = featureId;
    }
}
