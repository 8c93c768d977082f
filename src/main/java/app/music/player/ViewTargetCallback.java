/*
 * Glide target that uses a loaded image as a list row's background. While loading, the row shows
 * the background_main colour; when the image arrives, the drawable replaces it. kuya picks the
 * binding type: 0 and 1 paint a ListLayoutBinding's root, and any other value paints the
 * ConstraintLayout held by a b_2 binding.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.music.binding.ListLayoutBinding;

public final class ViewTargetCallback extends CustomTarget<Object> {

    /**
     * Fixed at construction; decides how target is cast in both callbacks, so it must match the
     * binding actually passed.
     */
    public final int kuya;
    /**
     * A ListLayoutBinding when kuya is 0 or 1, otherwise a b_2 binding; a mismatch fails with
     * ClassCastException.
     */
    public final Object target;
    /**
     * May be null; the colour is only set when both context and target exist.
     */
    public final Context context;

    public ViewTargetCallback(int kuya, Context context, Object target) {
        this.kuya = kuya;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        switch (kuya) {
            case 0:
                ListLayoutBinding itemMusicListBinding = (ListLayoutBinding) target;
                if (itemMusicListBinding != null && context != null) {
                    itemMusicListBinding.root.setBackgroundColor(context.getColor(R.color.background_main));
                }
                break;
            case 1:
                ListLayoutBinding itemMusicListBinding2 = (ListLayoutBinding) target;
                if (itemMusicListBinding2 != null && context != null) {
                    itemMusicListBinding2.root.setBackgroundColor(context.getColor(R.color.background_main));
                }
                break;
            default:
                com.smaato.sdk.core.remoteconfig.publisher.b_2 itemMusicBrowserBinding = (com.smaato.sdk.core.remoteconfig.publisher.b_2) target;
                if (itemMusicBrowserBinding != null && context != null) {
                    ((ConstraintLayout) itemMusicBrowserBinding.u).setBackgroundColor(context.getColor(R.color.background_main));
                }
                break;
        }
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // The row keeps the background it was given.
    }

    @Override
    public final void onResourceReady(Object object, Transition transition) {
        switch (kuya) {
            case 0:
                // The ListLayoutBinding cases have no null check here, unlike onLoadStarted, so a
                // null target would throw.
                ListLayoutBinding itemMusicListBinding = (ListLayoutBinding) target;
                itemMusicListBinding.root.setBackground((Drawable) object);
                break;
            case 1:
                ListLayoutBinding itemMusicListBinding2 = (ListLayoutBinding) target;
                itemMusicListBinding2.root.setBackground((Drawable) object);
                break;
            default:
                com.smaato.sdk.core.remoteconfig.publisher.b_2 itemMusicBrowserBinding = (com.smaato.sdk.core.remoteconfig.publisher.b_2) target;
                // Without a context the drawable is dropped and the row keeps its loading colour.
                if (context != null) {
                    ((ConstraintLayout) itemMusicBrowserBinding.u).setBackground((Drawable) object);
                    break;
                }
                break;
        }
    }
}
