/*
 * Bundles the playlist page's views so the fragment finds them once and then switches between the
 * list, the loading image and the empty states. Unlike the album and artist bindings, each field
 * has its concrete widget type, so reads need no casts. The three included rows come as nested
 * bindings, so their inner views are reached through emptyBinding, headerInfo and includeBinding
 * rather than directly.
 */
package bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.applinks.a_2;
import com.google.android.material.appbar.AppBarLayout;

import org.libpag.PAGView;

/**
 * Views of the playlist page layout (fragment_sub_playlist), found by app.playlist.PlaylistSubFragment.onCreateView.
 * emptyBinding, headerInfo and includeBinding hold the included empty row, the empty-playlist row (with its add
 * button) and the permission row; sortButtons the play / shuffle row.
 */
public final class PlaylistSubBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    /**
     * emptyBinding and headerInfo share the type views.LayoutBinding, so only the constructor's
     * argument order tells them apart.
     */
    public final views.LayoutBinding emptyBinding;
    public final views.LayoutBinding headerInfo;
    public final AppCompatImageView playButton;
    public final AppCompatImageView loadingView;
    public final a_2 sortButtons;
    public final AppCompatTextView headerDescription;
    /**
     * A libpag PAGView, so the empty state is an animation view rather than a plain image.
     */
    public final PAGView emptyView;
    public final app.async.IncludeBinding includeBinding;
    public final AppCompatImageView coverImage;
    public final AppCompatTextView secondaryText;
    public final AppCompatTextView primaryText;
    public final RecyclerView recyclerView;
    public final AppCompatTextView countText;
    public final AppCompatTextView toolbarTitle;

    /**
     * Sixteen arguments are assigned in declaration order, and every field is final, so the
     * binding cannot be repointed after construction.
     */
    public PlaylistSubBinding(ConstraintLayout root, AppBarLayout appBar, views.LayoutBinding emptyBinding, views.LayoutBinding headerInfo,
                              AppCompatImageView playButton, AppCompatImageView loadingView, a_2 sortButtons,
                              AppCompatTextView headerDescription, PAGView emptyView, app.async.IncludeBinding includeBinding,
                              AppCompatImageView coverImage, AppCompatTextView secondaryText, AppCompatTextView primaryText,
                              RecyclerView recyclerView, AppCompatTextView countText, AppCompatTextView toolbarTitle) {
        this.root = root;
        this.appBar = appBar;
        this.emptyBinding = emptyBinding;
        this.headerInfo = headerInfo;
        this.playButton = playButton;
        this.loadingView = loadingView;
        this.sortButtons = sortButtons;
        this.headerDescription = headerDescription;
        this.emptyView = emptyView;
        this.includeBinding = includeBinding;
        this.coverImage = coverImage;
        this.secondaryText = secondaryText;
        this.primaryText = primaryText;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.toolbarTitle = toolbarTitle;
    }
}
