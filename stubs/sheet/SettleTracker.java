// Stand-in for Material BottomSheetBehavior's state-settling tracker (invented name sheet.SettleTracker): the state a settling sheet heads for and the drag helper that moves it.
package sheet;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SettleTracker {
    public Object behavior;
    public ViewDragHelper dragHelper;
    public int targetState;
    public boolean isPosted;

    /** Keeps settling toward state. */
    public void settleTo(int state) {
        targetState = state;
        // Runs one settling step at once and never reposts, whereas Material posts it and repeats
        // while settling continues.
        if (dragHelper == null || !dragHelper.continueSettling(true)) {
            ((BottomSheetBehavior<?>) behavior).setState(state);
        }
    }
}
