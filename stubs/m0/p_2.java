// Stand-in for an internal of the Moloco SDK's renderer (Jetpack Compose UI's host view, shrunk name m0.p_2).
package m0;

import android.content.Context;
import android.view.View;

public abstract class p_2 extends View {
    public p_2(Context context) {
        super(context);
    }

    /** Maps a packed position on the screen to one in this view. */
    public abstract long u(long position);
}
