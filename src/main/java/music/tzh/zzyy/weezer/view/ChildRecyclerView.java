/*
 * Decides on each touch event, before RecyclerView handles it, whether the parent may intercept
 * the gesture. The decision is based on the finger's offset from where it went down. It is remade
 * on every move and released on up or cancel.
 */
package music.tzh.zzyy.weezer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list nested in a vertical one: while the finger moves mostly sideways, or up or down while this list can still
 * scroll that way, it keeps the touch from the parent list, so the outer list does not scroll.
 */
public class ChildRecyclerView extends RecyclerView {

    private float downX;
    private float downY;

    public ChildRecyclerView(Context context) {
        super(context);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The parent is blocked at once, so the first move reaches this list even if the
                // parent would otherwise intercept it.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example: down at (100,200), move to (110,150) gives dx 10, dy 50. The finger
                // went up, so direction 1 is checked: while this list can still scroll down the
                // parent stays blocked, and at its end the parent may take over. dx equal to dy
                // counts as sideways.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy || canScrollVertically(ev.getY() < downY ? 1 : -1));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released so the next gesture starts with the parent free to intercept.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
