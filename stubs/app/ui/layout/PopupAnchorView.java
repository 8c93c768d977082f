// Stand-in for media3 PlayerControlView's settings-popup internals (the settings window, its margin and its resize) as LayoutChangeDispatcher kind 0 uses them.
package app.ui.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class PopupAnchorView extends FrameLayout {
    public PopupWindow popupWindow;
    public int popupOffset;

    public PopupAnchorView(Context context) {
        super(context);
    }

    /** Sizes the popup to its measured content, no wider than this view less twice the offset. */
    public void refresh() {
        View content = popupWindow.getContentView();
        content.measure(0, 0);
        int maxWidth = getWidth() - popupOffset * 2;
        popupWindow.setWidth(Math.min(content.getMeasuredWidth(), maxWidth));
        popupWindow.setHeight(Math.min(getHeight() - popupOffset * 2, content.getMeasuredHeight()));
    }
}
