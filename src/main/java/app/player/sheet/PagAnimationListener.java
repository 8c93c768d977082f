package app.player.sheet;

import android.view.View;

import music.tzh.zzyy.weezer.R;

import org.libpag.PAGView;

/**
 * Swaps the play-state image out while the PAG animation plays.
 */
public final class PagAnimationListener implements PAGView.PAGViewListener {

    public final PlayerSheetDialog owner;

    public PagAnimationListener(PlayerSheetDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationCancel(PAGView pagView) {

    }

    @Override
    public final void onAnimationEnd(PAGView pagView) {
        // On end the like animation goes away and the like button comes back with the liked icon.
        // Cancel does not restore it.
        owner.binding.overlayAnimation.setVisibility(View.GONE);
        owner.binding.replayButton.setVisibility(View.VISIBLE);
        owner.binding.replayButton.setImageResource(R.mipmap.pb_ic_liked);
    }

    @Override
    public final void onAnimationRepeat(PAGView pagView) {

    }

    @Override
    public final void onAnimationStart(PAGView pagView) {
        owner.binding.replayButton.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationUpdate(PAGView pagView) {

    }
}
