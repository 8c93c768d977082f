/*
 * Binds the mini player bar's child views by id into one holder with final fields, as a generated
 * view binding does. bind looks up each child under the given root, fails fast when one is
 * missing, and then casts each view into the constructor. The root must itself be a
 * ConstraintLayout, and each child must have the type its field declares, or the casts throw
 * ClassCastException.
 */
package playerbar;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import music.tzh.zzyy.weezer.R;

/**
 * Views of the mini player bar (layout layout_player_bar) that MainActivity and VerifyActivity
 * include: artwork, title, subtitle, play and next buttons and the playback progress bar.
 */
public final class PlayerBarBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView albumArt;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;
    public final AppCompatImageView playButton;
    public final AppCompatImageView nextButton;
    public final ContentLoadingProgressBar progressBar;

    public PlayerBarBinding(ConstraintLayout root, AppCompatImageView albumArt, AppCompatTextView title,
                            AppCompatTextView subtitle, AppCompatImageView playButton,
                            AppCompatImageView nextButton, ContentLoadingProgressBar progressBar) {
        this.root = root;
        this.albumArt = albumArt;
        this.title = title;
        this.subtitle = subtitle;
        this.playButton = playButton;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
    }

    public static PlayerBarBinding bind(View view) {
        // The order of ids fixes the indexes used below: views[0] is the artwork and views[5] the
        // progress bar, so a new id must be added to both lists in the same place.
        int[] ids = {R.id.player_bar_art, R.id.player_bar_title, R.id.player_bar_subtitle,
                R.id.player_bar_play, R.id.player_bar_next, R.id.player_bar_progress};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                // Stops at the first missing id and names it by its full resource name, so the
                // layout lacking it can be found.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast, not looked up, so bind must receive the inflated layout root itself
        // and not a parent of it.
        return new PlayerBarBinding((ConstraintLayout) view, (AppCompatImageView) views[0], (AppCompatTextView) views[1],
                (AppCompatTextView) views[2], (AppCompatImageView) views[3], (AppCompatImageView) views[4],
                (ContentLoadingProgressBar) views[5]);
    }
}
