/*
 * Glide target that paints a loaded playlist cover into the fragment header. When an image
 * arrives, onResourceReady sets it as the app bar background and gives the list and the
 * sort-button bar the header color. When Glide clears the load, onLoadCleared falls back to the
 * primary color on the app bar only. Every kind value, 0 through 7 and the default, runs the same
 * steps, so kind selects a branch but changes no result. Each branch skips its work once the
 * fragment's binding or context is gone, because the callback can arrive after the fragment has
 * lost its view or been detached.
 */
package app.playlist;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import music.tzh.zzyy.weezer.R;

/**
 * CustomTarget<Object> lets onResourceReady receive an untyped resource. Each branch casts it to
 * Drawable, so the request must load a drawable or the cast throws ClassCastException.
 */
public final class CoverCallback extends CustomTarget<Object> {
    /**
     * Branch selector for both callbacks. PlaySongCallback passes 4 for its blurred cover request,
     * and any value outside 0 to 7 falls to the default branch, which behaves the same way.
     */
    public final int kind;
    public final PlaylistSubFragment fragment;

    public CoverCallback(PlaylistSubFragment fragment, int kind) {
        // CustomTarget's no-argument constructor requests the image at its original size.
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResourceReady(Object o, Transition transition) {
        // With kind 4 from PlaySongCallback, control lands on case 4 below, but any other kind
        // would give the same header.
        switch (this.kind) {
            case 0:
                // The cast happens before the binding check, so a non-Drawable resource fails even
                // when the view is already gone.
                Drawable drawable = (Drawable) o;
                PlaylistSubFragment fragment = this.fragment;
                // binding is null once the fragment's view is destroyed, and getContext is null
                // once the fragment is detached. Both are needed below, the context for resolving
                // colors.
                if (fragment.binding != null && fragment.getContext() != null) {
                    // The cover drawable becomes the app bar background and replaces any primary
                    // color set earlier by onLoadCleared.
                    fragment.binding.appBar.setBackground(drawable);
                    // The list and, on the following line, the sort-button bar both receive the
                    // header color, so the area under the cover matches.
                    fragment.binding.recyclerView.setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                    ((ConstraintLayout) fragment.binding.sortButtons.u_3).setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                }
                break;
            case 1:
                Drawable drawable1 = (Drawable) o;
                // Reuses the local declared in case 0. Switch cases share one scope in Java, so
                // later cases assign this variable rather than redeclare it.
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackground(drawable1);
                    fragment.binding.recyclerView.setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                    ((ConstraintLayout) fragment.binding.sortButtons.u_3).setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                }
                break;
            case 2:
                Drawable drawable2 = (Drawable) o;
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackground(drawable2);
                    fragment.binding.recyclerView.setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                    ((ConstraintLayout) fragment.binding.sortButtons.u_3).setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                }
                break;
            case 3:
                // Identical to case 0. Changing the header look in one branch without the others
                // would make the result depend on kind.
                Drawable drawable3 = (Drawable) o;
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackground(drawable3);
                    fragment.binding.recyclerView.setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                    ((ConstraintLayout) fragment.binding.sortButtons.u_3).setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                }
                break;
            // Branch taken for the blurred cover that PlaySongCallback loads when the playlist has
            // sortOrder 9.
            case 4:
                Drawable drawable4 = (Drawable) o;
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackground(drawable4);
                    fragment.binding.recyclerView.setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                    ((ConstraintLayout) fragment.binding.sortButtons.u_3).setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                }
                break;
            case 5:
                Drawable drawable5 = (Drawable) o;
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackground(drawable5);
                    fragment.binding.recyclerView.setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                    ((ConstraintLayout) fragment.binding.sortButtons.u_3).setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                }
                break;
            case 6:
                Drawable drawable6 = (Drawable) o;
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackground(drawable6);
                    fragment.binding.recyclerView.setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                    ((ConstraintLayout) fragment.binding.sortButtons.u_3).setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                }
                break;
            case 7:
                Drawable drawable7 = (Drawable) o;
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackground(drawable7);
                    fragment.binding.recyclerView.setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                    ((ConstraintLayout) fragment.binding.sortButtons.u_3).setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                }
                break;
            default:
                // Handles negative and larger kind values with the same steps as the numbered
                // cases.
                Drawable drawable8 = (Drawable) o;
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackground(drawable8);
                    fragment.binding.recyclerView.setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                    ((ConstraintLayout) fragment.binding.sortButtons.u_3).setBackgroundColor(fragment.getContext().getColor(R.color.color_header));
                }
                break;
        }
    }

    /**
     * Glide calls this when the target's resource is released or the request is cleared. The
     * drawable argument is ignored, and the app bar falls back to the primary color.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Every branch below does the same thing. Only the app bar is reset, so the list and the
        // sort-button bar keep the header color set by onResourceReady.
        switch (this.kind) {
            case 0:
                PlaylistSubFragment fragment = this.fragment;
                // Uses the same guard as onResourceReady and skips the reset once the view binding
                // or context is gone.
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackgroundColor(fragment.getContext().getColor(R.color.colorPrimary));
                }
                break;
            case 1:
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackgroundColor(fragment.getContext().getColor(R.color.colorPrimary));
                }
                break;
            case 2:
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackgroundColor(fragment.getContext().getColor(R.color.colorPrimary));
                }
                break;
            case 3:
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackgroundColor(fragment.getContext().getColor(R.color.colorPrimary));
                }
                break;
            case 4:
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackgroundColor(fragment.getContext().getColor(R.color.colorPrimary));
                }
                break;
            case 5:
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackgroundColor(fragment.getContext().getColor(R.color.colorPrimary));
                }
                break;
            case 6:
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackgroundColor(fragment.getContext().getColor(R.color.colorPrimary));
                }
                break;
            case 7:
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackgroundColor(fragment.getContext().getColor(R.color.colorPrimary));
                }
                break;
            default:
                fragment = this.fragment;
                if (fragment.binding != null && fragment.getContext() != null) {
                    fragment.binding.appBar.setBackgroundColor(fragment.getContext().getColor(R.color.colorPrimary));
                }
                break;
        }
    }
}
