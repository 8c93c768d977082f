/*
 * Listens to the splash animation and moves on to the next screen when it ends, unless the
 * activity is already marked finished. Start, repeat and cancel are ignored.
 */
package ui.background;

import android.animation.Animator;

import music.tzh.zzyy.weezer.ui.acti.SplashActi;

public final class SplashAnimatorListener implements Animator.AnimatorListener {
    public final SplashActi activity;

    public SplashAnimatorListener(final SplashActi activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        // On Android a cancelled animator also reports end, so a cancel reaches this check too.
        if(!this.activity.finished) {
            this.activity.jumpToNextScreen();
        }
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
    }
}
