/*
 * Keeps the views of inflated layouts in named fields so callers need not look them up again.
 * Three constructors fill three separate field groups that all share root: the song row's image
 * and text views, the verify offline list's header and list, and the add-to-playlist page's
 * header, counters, rows and song list. The fields of the other groups stay null. Only the song
 * row has a factory here: inflate looks up each required view in a fixed order and builds the
 * binding only when all of them are found.
 */
package app.tasks2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppHelpers;
import music.tzh.zzyy.weezer.R;

/**
 * Views of a song row (music_favrite_song_cell) built by inflate: artwork, title, description, download button,
 * like (collect) icon, state badge and more button.
 */
public final class ArtistRowBinding {

    /**
     * Shared by all three constructors: a ConstraintLayout for the song row and the offline list,
     * and a ScrollView for the add-to-playlist page.
     */
    public View root;
    public ImageView cover;
    public AppCompatImageView downloadIcon;
    public AppCompatImageView moreIcon;
    public AppCompatImageView collectIcon;
    public AppCompatImageView stateIcon;
    public AppCompatTextView description;
    public AppCompatTextView title;

    /**
     * Private, so song-row bindings come only from inflate, which has already checked that every
     * view is non-null.
     */
    private ArtistRowBinding(ConstraintLayout root, AppCompatImageView downloadIcon, ImageView cover, AppCompatImageView moreIcon, AppCompatTextView description, AppCompatTextView title, AppCompatImageView collectIcon, AppCompatImageView stateIcon) {
        this.root = root;
        this.downloadIcon = downloadIcon;
        this.cover = cover;
        this.moreIcon = moreIcon;
        this.description = description;
        this.title = title;
        this.collectIcon = collectIcon;
        this.stateIcon = stateIcon;
    }

    /** Role of the verify offline list's binding (app/ui2/PlaylistFragment, layout R.layout.fragment_verify_offline). */
    public Object headerAd;
    /**
     * Typed Object even where the constructor takes a specific view class, so callers cast before
     * use.
     */
    public Object backButton;
    public Object headerActions;
    public Object coverImage;
    public Object recyclerView;
    public Object titleText;
    public Object subtitleText;

    /**
     * Sets only root and this group's fields; the song-row and add-to-playlist fields stay null.
     */
    public ArtistRowBinding(ConstraintLayout root, Object headerAd, AppCompatImageView backButton, Object headerActions,
                            AppCompatImageView coverImage, androidx.recyclerview.widget.RecyclerView recyclerView,
                            AppCompatTextView titleText, AppCompatTextView subtitleText) {
        this.root = root;
        this.headerAd = headerAd;
        this.backButton = backButton;
        this.headerActions = headerActions;
        this.coverImage = coverImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /** Role of the add-to-playlist page's binding (app/playlist/AddToPlaylistFragment, layout R.layout.fragment_add_to_playlist). */
    public app.music.binding.HeaderBinding header;
    public AppCompatTextView likedCount;
    public AppCompatTextView localCount;
    public AppCompatTextView offlineCount;
    public androidx.appcompat.widget.LinearLayoutCompat likedRow;
    public androidx.appcompat.widget.LinearLayoutCompat localRow;
    public androidx.appcompat.widget.LinearLayoutCompat downloadRow;
    public androidx.recyclerview.widget.RecyclerView songList;

    /**
     * Sets only root and this group's fields; the song-row and offline-list fields stay null.
     */
    public ArtistRowBinding(android.widget.ScrollView root, app.music.binding.HeaderBinding header, AppCompatTextView likedCount,
                            AppCompatTextView localCount, AppCompatTextView offlineCount,
                            androidx.appcompat.widget.LinearLayoutCompat likedRow, androidx.appcompat.widget.LinearLayoutCompat localRow,
                            androidx.appcompat.widget.LinearLayoutCompat downloadRow, androidx.recyclerview.widget.RecyclerView songList) {
        this.root = root;
        this.header = header;
        this.likedCount = likedCount;
        this.localCount = localCount;
        this.offlineCount = offlineCount;
        this.likedRow = likedRow;
        this.localRow = localRow;
        this.downloadRow = downloadRow;
        this.songList = songList;
    }

    /** Inflates the row into parent's layout params without attaching it. */
    public static ArtistRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.music_favrite_song_cell, parent, false);
        // id always holds the ID being looked up, so when a lookup fails the nested checks fall
        // through with the missing view's ID still in id.
        int id = R.id.audio_download;
        // Searches by ID within the inflated row; a null at any step skips every later lookup.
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
                            id = R.id.icon_liked;
                            AppCompatImageView liked = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, view);
                            if (liked != null) {
                                id = R.id.icon_radio;
                                AppCompatImageView state = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, view);
                                if (state != null) {
                                    // The root is cast to ConstraintLayout, so the layout's top
                                    // view must be one.
                                    return new ArtistRowBinding((ConstraintLayout) view, download, icon, more, description, title, liked, state);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The message names that view by its resource
        // name; for example, a missing title view gives the name of audios_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
