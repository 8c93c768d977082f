/*
 * Holds the views of one of three row layouts. Each constructor fills a different subset and
 * leaves the rest null, so adapter code must know which layout built an instance. Only the song
 * row has an inflate method, and it checks that all four required ids exist before building the
 * binding. The album and product constructors delegate to the five-view constructor and then set
 * the extra Object fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import music.tzh.zzyy.weezer.R;

/**
 * View binding of one song row (layout item_verify_song), held by app/ui2/MusicViewHolder2 for the
 * song lists of HomeItemAdapter and app/ui2/MusicAdapter: cover, title, description and the more
 * button.
 */
public final class AdContainer {
    /**
     * The five typed fields are final and are filled only through the five-view constructor,
     * including when the other constructors delegate to it.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView coverImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;
    public final AppCompatImageView moreButton;

    /*
     * The same merged binding class also binds the album song row (layout R.layout.album_sub_audio_cell: track number, download
     * status icon, downloaded mark) and the premium product row of HomeItemAdapter (card, price, period, discount
     * badge, monthly price).
     */
    public Object countText;
    public Object statusIcon;
    public Object downloadIcon;
    public Object videoIcon;
    public Object card;
    public Object title;
    public Object period;
    public Object discountBadge;
    public Object price;

    public AdContainer(ConstraintLayout root, AppCompatImageView coverImage, AppCompatTextView titleText,
                       AppCompatTextView descriptionText, AppCompatImageView moreButton) {
        this.root = root;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.moreButton = moreButton;
    }

    /** The album song row: audio_download, audio_icon (track number), audio_more, audios_description, audios_title, iv_downloaded. */
    public AdContainer(ConstraintLayout root, AppCompatImageView download, AppCompatTextView count, AppCompatImageView more,
                       AppCompatTextView description, AppCompatTextView title, AppCompatImageView downloaded) {
        // The album row has no cover, so coverImage stays null. The download view is kept under
        // two names, statusIcon and downloadIcon, and the downloaded mark is stored in videoIcon.
        this(root, null, title, description, more);
        this.statusIcon = download;
        this.downloadIcon = download;
        this.countText = count;
        this.videoIcon = downloaded;
    }

    /** The premium product row: original_price, price, purcharse_type, root_layout, save_percent. */
    public AdContainer(ConstraintLayout root, android.widget.TextView originalPrice, android.widget.TextView priceText,
                       android.widget.TextView type, androidx.appcompat.widget.LinearLayoutCompat card, android.widget.TextView savePercent) {
        // All four typed views stay null for a product row. Note the mapping: price holds the
        // original price, title holds the price text and period holds the purchase type.
        this(root, null, null, null, null);
        this.price = originalPrice;
        this.title = priceText;
        this.period = type;
        this.card = card;
        this.discountBadge = savePercent;
    }

    /** Inflates a row for parent without attaching it. */
    public static AdContainer inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies the layout parameters, while false leaves attaching the row to the
        // list's own code.
        View view = inflater.inflate(R.layout.item_verify_song, parent, false);
        int[] ids = {R.id.song_cover, R.id.song_title, R.id.song_description, R.id.song_more};
        // Every id is checked before any cast, so a missing view fails here with its resource name
        // instead of a later NullPointerException in binding code.
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // The casts assume the layout's view types; a view of a different type would throw
        // ClassCastException.
        return new AdContainer((ConstraintLayout) view, (AppCompatImageView) view.findViewById(R.id.song_cover),
                (AppCompatTextView) view.findViewById(R.id.song_title),
                (AppCompatTextView) view.findViewById(R.id.song_description),
                (AppCompatImageView) view.findViewById(R.id.song_more));
    }
}
