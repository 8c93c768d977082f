/*
 * Holder shared by two row layouts, with one constructor per layout. root, cover and statusIcon
 * are set by both constructors, while each constructor fills only its own layout's fields and
 * leaves the other layout's fields null.
 */
package app.music.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a song row with artwork and a download-state icon. Two layouts share it: the home favourite/radio row
 * (first constructor: title, subtitle, liked indicator) and the cached-song row (second constructor: titleText,
 * descriptionText, downloaded mark).
 */
public final class ItemCoverBinding {

    public final ConstraintLayout root;
    public final ImageView cover;
    public final AppCompatImageView statusIcon;
    public AppCompatImageView more;
    /**
     * title, subtitle, collectIndicator and more belong to the first layout; titleText,
     * descriptionText and videoIcon belong to the second. Code must read the set that matches the
     * constructor used.
     */
    public AppCompatTextView title;
    public AppCompatTextView subtitle;
    public AppCompatImageView collectIndicator;
    public AppCompatImageView videoIcon;
    public TextView titleText;
    public TextView descriptionText;

    public ItemCoverBinding(ConstraintLayout root, AppCompatImageView statusIcon, ImageView cover, AppCompatImageView more, AppCompatTextView subtitle, AppCompatTextView title, AppCompatImageView collectIndicator) {
        this.root = root;
        this.statusIcon = statusIcon;
        this.cover = cover;
        this.more = more;
        this.subtitle = subtitle;
        this.title = title;
        this.collectIndicator = collectIndicator;
    }

    /**
     * The parameter order differs from the first constructor's, with root last, so arguments must
     * be matched by position and type.
     */
    public ItemCoverBinding(ImageView cover, AppCompatImageView statusIcon, AppCompatImageView videoIcon, AppCompatTextView descriptionText, AppCompatTextView titleText, ConstraintLayout root) {
        this.cover = cover;
        this.statusIcon = statusIcon;
        this.videoIcon = videoIcon;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.root = root;
    }
}
