/*
 * Animation that changes an ExpandTextView's layout height linearly from a start height to an end
 * height over 400 ms, resetting its scroll and requesting a new layout on each frame.
 */
package app.ui3;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import music.tzh.zzyy.weezer.view.ExpandTextView;

public final class ExpandHeightAnimation extends Animation {
    public final int startHeight;
    public final int endHeight;
    public final ExpandTextView textView;

    public ExpandHeightAnimation(ExpandTextView expandTextView, int i, int i2) {
        this.textView = expandTextView;
        this.startHeight = i;
        this.endHeight = i2;
        setDuration(400);
    }

    // Interpolates the view's height from startHeight to endHeight.
    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        ExpandTextView expandTextView = this.textView;
        expandTextView.setScrollY(0);
        ViewGroup.LayoutParams layoutParams = expandTextView.getLayoutParams();
        // Height is the start plus the elapsed fraction of the difference, truncated to int; from
        // 100 to 300 at f = 0.25 it is 150, and shrinking from 300 to 100 works the same way with
        // a negative difference.
        layoutParams.height = (int) (((float) this.startHeight) + ((((float) (this.endHeight - this.startHeight)) * 1.0f) * f));
        expandTextView.requestLayout();
    }
}
