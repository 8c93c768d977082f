// Stand-in for Jetpack Compose's AndroidComposeView (invented name composehost.ComposeHostView; Compose is not on the class path): it keeps the last motion event and re-sends it as a simulated one.
package composehost;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class ComposeHostView extends View {
    public MotionEvent previousMotionEvent;
    public long lastEventTime;

    public ComposeHostView(Context context) {
        super(context);
    }

    /** Sends a copy of event with action at eventTime to this view. */
    public void sendSimulatedEvent(MotionEvent event, int action, long eventTime, boolean forceHover) {
        // Copies only the first pointer and ignores forceHover; Compose's AndroidComposeView keeps
        // every pointer of the event.
        MotionEvent copy = MotionEvent.obtain(event.getDownTime(), eventTime, action, event.getX(), event.getY(), event.getMetaState());
        dispatchTouchEvent(copy);
        copy.recycle();
    }
}
