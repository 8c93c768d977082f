/*
 * Receives each animation frame and hands the animator's current value to the splash activity's
 * progress bar. The activity is held as a plain Object and cast on every frame.
 */
package anim;

import android.animation.ValueAnimator;

import music.tzh.zzyy.weezer.ui.acti.SplashActi;

/**
 * Update listener of SplashActi's progress animator (kind 3): the animated value (0..100) becomes the
 * progress bar's progress.
 */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int kind;

    public ProgressUpdateListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SplashActi splash = (SplashActi) target;
        // The bar can be null while frames still arrive; such a frame is skipped instead of
        // failing.
        if (splash.progressBar != null) {
            // The animated value is cast to Integer, so the animator must animate ints; a float
            // value would throw ClassCastException here.
            splash.progressBar.setProgress((Integer) animation.getAnimatedValue());
        }
    }
}
