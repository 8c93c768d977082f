// Stand-in for media3 PlayerControlView's settings-popup internals under their shrunk names (D settings window, E margin, p() resize), LayoutChangeDispatcher kind 3.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class n_2 extends FrameLayout {
    public PopupWindow D;
    public int E;

    public n_2(Context context) {
        super(context);
    }

    /** Sizes the settings window to its measured content, no wider than this view less twice the margin. */
    public void p() {
        View content = D.getContentView();
        content.measure(0, 0);
        D.setWidth(Math.min(content.getMeasuredWidth(), getWidth() - E * 2));
        D.setHeight(Math.min(getHeight() - E * 2, content.getMeasuredHeight()));
    }
}
