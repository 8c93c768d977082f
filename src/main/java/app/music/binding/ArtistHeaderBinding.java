/*
 * Binds a song row's layout. inflate looks up each required child in a fixed order and builds the
 * binding only when all five are found. The id variable always holds the id of the lookup in
 * progress, so when a view is missing the exception names exactly that id. Every lookup goes
 * through AppHelpers.findViewByIdDeep.
 */
package app.music.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppHelpers;
import music.tzh.zzyy.weezer.R;

/** Views of a song row (music_channel_result_item_audio): artwork, title, subtitle, download and more buttons. */
public final class ArtistHeaderBinding {

    public final ConstraintLayout root;
    public final ImageView cover;
    public final AppCompatImageView downloadIcon;
    public final AppCompatImageView moreButton;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    public ArtistHeaderBinding(ConstraintLayout root, AppCompatImageView downloadIcon, ImageView cover, AppCompatImageView moreButton, AppCompatTextView subtitle, AppCompatTextView title) {
        this.root = root;
        this.downloadIcon = downloadIcon;
        this.cover = cover;
        this.moreButton = moreButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    /** Inflates the row into parent's layout params without attaching it. */
    public static ArtistHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.music_channel_result_item_audio, parent, false);
        // The lookup order is download, cover, more, description, title. For example, if the cover
        // is missing, id still holds R.id.audio_icon when the nesting falls through.
        int id = R.id.audio_download;
        AppCompatImageView download = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, view);
        if (download != null) {
            id = R.id.audio_icon;
            ImageView icon = (ImageView) AppHelpers.findViewByIdDeep(id, view);
            if (icon != null) {
                id = R.id.audio_more;
                AppCompatImageView more = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, view);
                if (more != null) {
                    id = R.id.audios_description;
                    AppCompatTextView description = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, view);
                    if (description != null) {
                        id = R.id.audios_title;
                        AppCompatTextView title = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, view);
                        if (title != null) {
                            // The constructor takes download before cover, so the argument order
                            // differs from the lookup order. The root is cast to ConstraintLayout,
                            // so the layout's root must be one.
                            return new ArtistHeaderBinding((ConstraintLayout) view, download, icon, more, description, title);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of that
        // missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
