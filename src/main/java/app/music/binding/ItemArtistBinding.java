/*
 * Holds a row's views and does no lookup of its own. The four-view constructor leaves more null;
 * the five-view constructor calls it and then sets more.
 */
package app.music.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a row with artwork, subtitle and title (local music sets, online playlists); the second constructor adds
 * the row's more button (verify offline cell on the home feed).
 */
public final class ItemArtistBinding {

    public final ConstraintLayout root;
    public final ImageView cover;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;
    /**
     * Not final, because only the five-view constructor assigns it. Code that uses it must expect
     * null for rows built without it.
     */
    public AppCompatImageView more;

    public ItemArtistBinding(ConstraintLayout root, ImageView cover, AppCompatTextView subtitle, AppCompatTextView title) {
        this.root = root;
        this.cover = cover;
        this.subtitle = subtitle;
        this.title = title;
    }

    public ItemArtistBinding(ConstraintLayout root, AppCompatImageView more, ImageView cover, AppCompatTextView subtitle, AppCompatTextView title) {
        this(root, cover, subtitle, title);
        this.more = more;
    }
}
