// Stand-in for an internal of media3's video frame release helper (shrunk name C2.g_2): told the default display.
package C2;

import android.view.Display;

public class g_2 {
    public Display display;

    /** Takes the current default display. */
    public void g(Display display) {
        this.display = display;
    }
}
