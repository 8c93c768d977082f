/*
 * Keeps the avatar, thumbnail, title and subtitle views of an image-and-text layout.
 * secondaryImage and root are accepted but not stored.
 */
package app.music.binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding {

    public final AppCompatImageView thumbnail;

    public final ImageView avatar;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    public ImageTextBinding(ImageView avatar, AppCompatImageView thumbnail, AppCompatImageView secondaryImage, AppCompatTextView title, AppCompatTextView subtitle, ConstraintLayout root) {
        this.thumbnail = thumbnail;
        this.avatar = avatar;
        this.title = title;
        this.subtitle = subtitle;
    }

}
