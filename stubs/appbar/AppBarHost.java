// Stand-in for Material's AppBarLayout under its shrunk member names (z = the last insets, O = the status bar foreground); the real AppBarLayout on the class path keeps them private.
package appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import androidx.core.view.WindowInsetsCompat;

public class AppBarHost extends LinearLayout {
    public WindowInsetsCompat z;
    public Drawable O;

    public AppBarHost(Context context) {
        super(context);
    }

    /** The top system window inset of the last insets, 0 without any. */
    public int getTopInset() {
        return z != null ? z.getSystemWindowInsetTop() : 0;
    }
}
