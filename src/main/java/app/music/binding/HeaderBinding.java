/*
 * One holder type serves two view groups. The public constructor fills cover and title for a card,
 * while bind fills backButton and title for a page header, so in each use either cover or
 * backButton stays null.
 */
package app.music.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppHelpers;
import music.tzh.zzyy.weezer.R;

/**
 * Two small view groups share this holder: a page header (back button and title, bound with bind) and an
 * image-over-title card (the genre card of the artist page, built with the constructor).
 */
public final class HeaderBinding {

    /**
     * Typed as View because bind accepts any root, not only a ConstraintLayout.
     */
    public final View root;
    public AppCompatImageView backButton;
    public AppCompatImageView cover;
    public final AppCompatTextView title;

    public HeaderBinding(ConstraintLayout root, AppCompatImageView cover, AppCompatTextView title) {
        this.root = root;
        this.cover = cover;
        this.title = title;
    }

    private HeaderBinding(View root, AppCompatImageView backButton, AppCompatTextView title) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
    }

    /** Binds an included page header (header_back, header_title). */
    public static HeaderBinding bind(View view) {
        // id tracks the lookup in progress, so the exception below names the first missing view:
        // the back button, then the title.
        int id = R.id.header_back;
        AppCompatImageView back = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, view);
        if (back != null) {
            id = R.id.header_title;
            AppCompatTextView title = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, view);
            if (title != null) {
                return new HeaderBinding(view, back, title);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
