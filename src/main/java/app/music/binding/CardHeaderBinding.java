/*
 * Holds the icon, title and subtitle views of a card header. Both constructors keep just these
 * three views.
 */
package app.music.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardHeaderBinding {

    public final AppCompatImageView icon;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    public CardHeaderBinding(ConstraintLayout root, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Variant for layouts with a background image; only the parameter list differs from the first
     * constructor.
     */
    public CardHeaderBinding(ConstraintLayout root, AppCompatImageView background, AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
