/*
 * Glide target that paints a loaded image as the background of one of three hosts, chosen by kind:
 * the splash activity, the album detail fragment, or the player dialog. On success the drawable
 * becomes the background of a layout from the host's binding. On failure the same layout gets the
 * solid background_main color instead. Every branch first checks that the host's binding and
 * context are non-null, so a callback arriving after the view is gone does nothing.
 */
package ui.background;

import music.tzh.zzyy.weezer.R;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import album.AlbumDetailFragment;

import com.facebook.applinks.a_2;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import music.tzh.zzyy.weezer.ui.acti.SplashActi;

import app.ui2.PlayerDialog;

public final class DrawableTarget extends CustomTarget<Object> {
    // 0: splash screen, 1: album detail, otherwise the player dialog
    public final int kind;
    /**
     * Cast to the host type that matches kind when a callback runs; a mismatched pair, such as
     * kind 1 with a splash activity, throws ClassCastException there.
     */
    public final Object host;

    public DrawableTarget(final Object host, final int kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onResourceReady(final Object o, final Transition transition) {
        // Kind 0 is splash, kind 1 is album detail, and any other value, including negatives,
        // falls to the player dialog.
        switch (kind) {
            case 0: {
                // The loaded resource is treated as a Drawable; any other type fails the cast.
                final Drawable drawable = (Drawable) o;
                final SplashActi splashActi = (SplashActi) host;
                // The splash branch checks getBaseContext, while the other two check getContext.
                if(splashActi.binding != null && splashActi.getBaseContext() != null) {
                    final ConstraintLayout constraintLayout = (ConstraintLayout) splashActi.binding.u_3;
                    constraintLayout.setBackground(drawable);
                }
                break;
            }
            case 1: {
                final Drawable drawable = (Drawable) o;
                final AlbumDetailFragment albumDetailFragment = (AlbumDetailFragment) host;
                if(albumDetailFragment.binding != null && albumDetailFragment.getContext() != null) {
                    final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) albumDetailFragment.binding.root;
                    coordinatorLayout.setBackground(drawable);
                    final RecyclerView recyclerView = (RecyclerView) albumDetailFragment.binding.trackList;
                    // Besides the image behind the root, the track list and the play-actions
                    // layout are both set to one fixed color resource.
                    recyclerView.setBackgroundColor(albumDetailFragment.getContext().getColor(2131100140));
                    final ConstraintLayout constraintLayout2 = (ConstraintLayout)albumDetailFragment.binding.playActions.u_3;
                    constraintLayout2.setBackgroundColor(albumDetailFragment.getContext().getColor(2131100140));
                }
                break;
            }
            default: {
                final Drawable drawable = (Drawable) o;
                final PlayerDialog playerDialog = (PlayerDialog) host;
                if(playerDialog.binding != null && playerDialog.getContext() != null) {
                    // Only the dialog binding's root is changed here.
                    playerDialog.binding.root.setBackground(drawable);
                }
                break;
            }
        }
    }

    /**
     * The background set by onResourceReady stays on the host's view when the request is cleared.
     */
    @Override
    public final void onLoadCleared(final Drawable drawable) {
    }

    @Override
    public final void onLoadFailed(final Drawable drawable) {
        // The same kind dispatch as onResourceReady, but with a solid color in place of the image.
        switch (kind) {
            case 0: {
                final SplashActi splashActi = (SplashActi) host;
                if(splashActi.binding != null && splashActi.getBaseContext() != null) {
                    final ConstraintLayout constraintLayout = (ConstraintLayout) splashActi.binding.u_3;
                    constraintLayout.setBackgroundColor(splashActi.getBaseContext().getColor(R.color.background_main));
                }
                break;
            }
            case 1: {
                final AlbumDetailFragment albumDetailFragment = (AlbumDetailFragment) host;
                if(albumDetailFragment.binding != null && albumDetailFragment.getContext() != null) {
                    // Only the root gets the fallback color; the track list and play-actions
                    // layout keep whatever they had.
                    final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) albumDetailFragment.binding.root;
                    coordinatorLayout.setBackgroundColor(albumDetailFragment.getContext().getColor(R.color.background_main));
                }
                break;
            }
            default: {
                final PlayerDialog playerDialog = (PlayerDialog) host;
                if(playerDialog.binding != null && playerDialog.getContext() != null) {
                    playerDialog.binding.root.setBackgroundColor(playerDialog.getContext().getColor(R.color.background_main));
                }
                break;
            }
        }
    }
}
