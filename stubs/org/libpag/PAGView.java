// Stand-in for libpag's org.libpag.PAGView (a native PAG renderer): a plain View that keeps the file it is given,
// draws nothing and reports play / stop to its listeners.
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class PAGView extends View {

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }

    /**
     * Listeners never hear onAnimationRepeat or onAnimationUpdate here, unlike libpag's PAGView,
     * which sends them on each repeat and frame.
     */
    private final ArrayList<PAGViewListener> listeners = new ArrayList<>();
    private PAGFile composition;
    private int repeatCount = 1;
    private boolean playing;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PAGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setComposition(PAGFile file) {
        this.composition = file;
    }

    /** 0 loops until stopped; n plays n times. */
    public void setRepeatCount(int count) {
        this.repeatCount = count < 0 ? 1 : count;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Starts the animation: listeners hear onAnimationStart. Nothing is rendered here, so a finite run ends at once
     * (onAnimationEnd is posted); a looping run (repeat count 0) lasts until stop().
     */
    public void play() {
        if (playing) {
            return;
        }
        playing = true;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationStart(this);
        }
        if (repeatCount > 0) {
            post(this::finish);
        }
    }

    private void finish() {
        if (!playing) {
            return;
        }
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationEnd(this);
        }
    }

    /** Stops a running animation: listeners hear onAnimationCancel. */
    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationCancel(this);
        }
    }
}
