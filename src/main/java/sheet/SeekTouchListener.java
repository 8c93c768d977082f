/*
 * On each touch it sets the parent's disallow-intercept flag from the action and then lets the
 * event through. kind is stored but not read.
 */
package sheet;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener of the player's seek bar inside a bottom sheet (kind 3): while the finger is down
 * the parents may not take the gesture, so dragging the thumb seeks instead of moving the sheet.
 * The event itself still goes to the seek bar.
 */
public final class SeekTouchListener implements View.OnTouchListener {
    public final int kind;

    public SeekTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v.getParent() != null) {
            int action = event.getActionMasked();
            // UP, CANCEL and any other action give false, releasing the parents once the finger
            // lifts.
            boolean down = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE;
            v.getParent().requestDisallowInterceptTouchEvent(down);
        }
        return false;
    }
}
