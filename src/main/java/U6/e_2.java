/*
 * Stops a view's parents from taking over a touch gesture while it lasts. On every event except
 * the final lift or a cancel, the parent is asked not to intercept, and those two events release
 * it again.
 */
package U6;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * R8 lambda group of touch listeners, built as {@code new e_2(kind)}. Kind 1 (the player sheet's
 * seek bar): while the bar is touched the parents, the bottom sheet among them, may not take the
 * gesture, so dragging the thumb seeks instead of moving the sheet. The event is not consumed.
 */
public final class e_2 implements View.OnTouchListener {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only kind 1 does anything; any other kind lets every event pass untouched.
        if (kind == 1) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                int action = event.getActionMasked();
                parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
            }
        }
        // False leaves the event to the view itself, so the seek bar still moves its thumb.
        return false;
    }
}
