/*
 * Animation listener for an ExpandTextView whose type, fixed at construction, selects expand (0)
 * or collapse (any other) behaviour. When an expand starts it prepares the view and shows the
 * expanded text, and when it ends the height is fixed to expandedHeight. When a collapse ends it
 * resets the max lines, shows the collapsed text and sets collapsedHeight. Both end paths clear
 * the view's animating flag.
 */
package app.ui3;

import android.view.ViewGroup;
import android.view.animation.Animation;

import music.tzh.zzyy.weezer.view.ExpandTextView;

public final class ExpandAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final ExpandTextView textView;

    public ExpandAnimationListener(ExpandTextView expandTextView, int i) {
        this.type = i;
        this.textView = expandTextView;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0:
                ViewGroup.LayoutParams layoutParams = this.textView.getLayoutParams();
                // The height is set to expandedHeight directly rather than left at whatever value
                // the last animation frame wrote.
                layoutParams.height = this.textView.expandedHeight;
                this.textView.requestLayout();
                this.textView.animating = false;
                return;
            default:
                this.textView.animating = false;
                // Max lines become maxLineCount + 2, which is 5 for a limit of 3, before the
                // collapsed text is set.
                ExpandTextView.applyMaxLines(this.textView, this.textView.maxLineCount + 2);
                this.textView.setText(this.textView.collapsedText);
                ViewGroup.LayoutParams layoutParams2 = this.textView.getLayoutParams();
                layoutParams2.height = this.textView.collapsedHeight;
                this.textView.requestLayout();
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
            case 0:
                // prepareExpand runs before the expanded text is shown, at the start of the
                // animation rather than at its end.
                ExpandTextView.prepareExpand(this.textView);
                this.textView.setText(this.textView.expandedText);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // No type reacts to repeats.
        switch (this.type) {
            default:
                return;
        }
    }
}
