/*
 * Link movement method that still lets links be tapped but swallows touch moves, so dragging does
 * not scroll the TextView.
 */
package app.ui3;

import android.text.NoCopySpan;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public final class LinkNoScrollMovementMethod extends LinkMovementMethod {

    public static LinkNoScrollMovementMethod instance;

    // Consumes move events so that touching links does not scroll the text.
    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        // Action 2 is MotionEvent.ACTION_MOVE; returning true consumes it before
        // LinkMovementMethod can scroll.
        if (motionEvent.getAction() == 2) {
            return true;
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }

    static {
        new NoCopySpan.Concrete();
    }
}
