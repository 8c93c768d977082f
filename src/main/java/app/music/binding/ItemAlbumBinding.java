/*
 * Holds three views that are already found for an image-over-title card. It does no lookup,
 * inflation or checking of its own.
 */
package app.music.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of an image-over-title card (home artist grid, home playlist cell). */
public final class ItemAlbumBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView image;
    public final AppCompatTextView title;

    public ItemAlbumBinding(ConstraintLayout root, AppCompatImageView image, AppCompatTextView title) {
        this.root = root;
        this.image = image;
        this.title = title;
    }
}
