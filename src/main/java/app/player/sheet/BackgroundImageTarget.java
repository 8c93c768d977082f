/*
 * Receives an image loaded by Glide and sets it as the background of the player sheet's root view.
 * When loading fails, it uses a fixed sheet background color instead. Each callback first checks
 * that the binding exists and that the dialog still has a context, so a result that arrives after
 * the view is gone is dropped. The index picks a branch, but every branch does the same thing.
 */
package app.player.sheet;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import music.tzh.zzyy.weezer.R;

public final class BackgroundImageTarget extends CustomTarget<Object> {
    public final int index;
    public final PlayerSheetDialog owner;

    public BackgroundImageTarget(PlayerSheetDialog playerSheetDialog, int i) {
        this.index = i;
        this.owner = playerSheetDialog;
    }

    @Override
    public final void onResourceReady(final Object obj, final Transition transition) {
        switch (index) {
            case 0:
                // The cast assumes the request was loaded as a Drawable; any other resource type
                // throws ClassCastException here.
                final Drawable drawable = (Drawable) obj;
                if (owner.binding != null && owner.getContext() != null) {
                    owner.binding.root.setBackground(drawable);
                }
                return;
            default:
                final Drawable drawable1 = (Drawable) obj;
                if (owner.binding != null && owner.getContext() != null) {
                    owner.binding.root.setBackground(drawable1);
                }
        }
    }

    @Override
    public final void onLoadFailed(final Drawable drawable) {
        switch (index) {
            case 0:
                if (owner.binding != null && owner.getContext() != null) {
                    owner.binding.root.setBackgroundColor(owner.getContext().getColor(R.color.bottom_sheet_bg_color));
                }
                return;
            default:
                if (owner.binding != null && owner.getContext() != null) {
                    owner.binding.root.setBackgroundColor(owner.getContext().getColor(R.color.bottom_sheet_bg_color));
                }
        }
    }

    /** The background keeps the last image; nothing is drawn from the cleared resource. */
    @Override
    public final void onLoadCleared(final Drawable drawable) {
    }
}
