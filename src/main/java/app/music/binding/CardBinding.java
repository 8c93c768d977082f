/*
 * Holds the icon, title and subtitle views of a card layout. Its three constructors accept
 * different parameter lists and orders, but each keeps only those three views; root and any
 * background image are not stored.
 */
package app.music.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding {

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    public CardBinding(ConstraintLayout root, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Gives the same result as the first constructor; only the order of the title and icon
     * parameters differs.
     */
    public CardBinding(ConstraintLayout root, AppCompatTextView title, AppCompatImageView icon, AppCompatTextView subtitle) {
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    /**
     * For layouts that also have a background image, which is accepted but not stored.
     */
    public CardBinding(ConstraintLayout root, AppCompatImageView background, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

}
