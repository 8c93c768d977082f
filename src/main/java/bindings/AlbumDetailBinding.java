/*
 * Carries the album page's views from onCreateView to the code that fills them, one reference per
 * view, so nothing is looked up twice. All fields are final and set once, in the same order as the
 * constructor's arguments. Most arguments are plain Views, so swapping two of them still compiles
 * but binds the wrong views; only playActions has its own a_2 type.
 */
package bindings;

import android.view.View;

import com.facebook.applinks.a_2;

/**
 * Views of the album page layout (fragment_album_detail), found by album.AlbumDetailFragment.onCreateView.
 * playActions holds the included play / shuffle row.
 */
public final class AlbumDetailBinding {
    public final View root;
    public final View appBarLayout;
    public final View albumTag;
    public final a_2 playActions;
    public final View loadingView;
    public final View thumbnail;
    public final View trackList;
    public final View trackNumber;
    public final View titleView;
    public final View toolbar;

    public AlbumDetailBinding(View root, View appBarLayout, View albumTag, a_2 playActions, View loadingView, View thumbnail,
                              View trackList, View trackNumber, View titleView, View toolbar) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.albumTag = albumTag;
        this.playActions = playActions;
        this.loadingView = loadingView;
        this.thumbnail = thumbnail;
        this.trackList = trackList;
        this.trackNumber = trackNumber;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
}
