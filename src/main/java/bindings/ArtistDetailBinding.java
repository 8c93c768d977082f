/*
 * Carries the artist page's views from onCreateView to the code that fills and animates them.
 * Every field is a plain View, final and set once by the constructor. Because all ten arguments
 * share one type, only their order decides which view lands in which field, and callers cast to
 * the widget type they need.
 */
package bindings;

import android.view.View;

/**
 * Views of the artist page layout (fragment_artist_detail), found by detail.ArtistDetailFragment.onCreateView.
 */
public final class ArtistDetailBinding {
    public final View rootView;
    public final View appBarLayout;
    public final View headerContainer;
    public final View coverImage;
    public final View playAllButton;
    public final View titleText;
    public final View recyclerView;
    public final View pagView;
    public final View subtitleText;
    public final View toolbar;

    public ArtistDetailBinding(View rootView, View appBarLayout, View headerContainer, View coverImage, View playAllButton,
                               View titleText, View recyclerView, View pagView, View subtitleText, View toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.headerContainer = headerContainer;
        this.coverImage = coverImage;
        this.playAllButton = playAllButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.pagView = pagView;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }
}
