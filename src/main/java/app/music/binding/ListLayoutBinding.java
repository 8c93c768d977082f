/*
 * Inflates the dialog_youtube_more layout and binds its action rows, icons, download animation and
 * title texts into public final fields. inflate looks up each child with
 * AppHelpers.findViewByIdDeep in a fixed order. It returns a binding only if every lookup
 * succeeds; otherwise it throws a NullPointerException that names the first missing id. The
 * appbar_layout view is required but not kept.
 */
package app.music.binding;

import music.tzh.zzyy.weezer.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util2.AppHelpers;

import com.google.android.material.appbar.AppBarLayout;

import org.libpag.PAGView;

public final class ListLayoutBinding {

    /**
     * Holds the view with id add_to_playlist_layout.
     */
    public final LinearLayoutCompat row1;
    /**
     * Holds the view with id close_layout.
     */
    public final LinearLayoutCompat row2;
    /**
     * Holds the view with id delete_layout.
     */
    public final LinearLayoutCompat row3;
    /**
     * Holds the view with id detail_layout.
     */
    public final LinearLayoutCompat row4;
    /**
     * Holds the view with id download_layout.
     */
    public final LinearLayoutCompat row5;
    /**
     * Holds the view with id ic_download.
     */
    public final AppCompatImageView iconView;
    /**
     * Holds the PAGView with id ic_download_animation.
     */
    public final PAGView animationView;
    /**
     * Holds the view with id ic_like.
     */
    public final AppCompatImageView badgeView;
    /**
     * Holds the view with id like_layout.
     */
    public final LinearLayoutCompat row6;
    /**
     * Holds the view with id music_icon.
     */
    public final AppCompatImageView imageView;
    /**
     * Holds the view with id music_subtitle, despite the field name.
     */
    public final AppCompatTextView titleView;
    /**
     * Holds the view with id music_title, despite the field name.
     */
    public final AppCompatTextView subtitleView;
    /**
     * Holds the view with id nextplay_layout.
     */
    public final LinearLayoutCompat row7;
    /**
     * Holds the view with id remove_from_playlist_layout.
     */
    public final LinearLayoutCompat row8;
    /**
     * Holds the view with id rename_layout.
     */
    public final LinearLayoutCompat row9;
    /**
     * Holds the view with id tv_download.
     */
    public final AppCompatTextView footerView;
    /**
     * The inflated layout root; inflate casts it, so the layout's top element must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;

    public ListLayoutBinding(ConstraintLayout root,
                             LinearLayoutCompat row1,
                             LinearLayoutCompat row2,
                             LinearLayoutCompat row3,
                             LinearLayoutCompat row4,
                             LinearLayoutCompat row5,
                             AppCompatImageView iconView,
                             PAGView animationView,
                             AppCompatImageView badgeView,
                             LinearLayoutCompat row6,
                             AppCompatImageView imageView,
                             AppCompatTextView titleView,
                             AppCompatTextView subtitleView,
                             LinearLayoutCompat row7,
                             LinearLayoutCompat row8,
                             LinearLayoutCompat row9,
                             AppCompatTextView footerView) {
        this.root = root;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.iconView = iconView;
        this.animationView = animationView;
        this.badgeView = badgeView;
        this.row6 = row6;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.footerView = footerView;
    }

    /**
     * The view is inflated with no parent and is not attached, so the caller must place the
     * returned root somewhere itself.
     */
    public static ListLayoutBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.dialog_youtube_more, null, false);
        // Tracks the id currently being looked up, so that when control falls out of the nested
        // checks it names the view that was missing.
        int findViewByIdDeep = R.id.add_to_playlist_layout;
        LinearLayoutCompat row1 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.add_to_playlist_layout, root);
        if (row1 != null) {
            findViewByIdDeep = R.id.appbar_layout;
            // The app bar is checked only so that a layout without it fails here; the found view
            // is not passed to the binding.
            AppBarLayout appBarLayout = (AppBarLayout) AppHelpers.findViewByIdDeep(R.id.appbar_layout, root);
            if (appBarLayout != null) {
                findViewByIdDeep = R.id.close_layout;
                LinearLayoutCompat row2 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.close_layout, root);
                if (row2 != null) {
                    findViewByIdDeep = R.id.delete_layout;
                    LinearLayoutCompat row3 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.delete_layout, root);
                    if (row3 != null) {
                        findViewByIdDeep = R.id.detail_layout;
                        LinearLayoutCompat row4 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.detail_layout, root);
                        if (row4 != null) {
                            findViewByIdDeep = R.id.download_layout;
                            LinearLayoutCompat row5 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.download_layout, root);
                            if (row5 != null) {
                                findViewByIdDeep = R.id.ic_download;
                                AppCompatImageView iconView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.ic_download, root);
                                if (iconView != null) {
                                    findViewByIdDeep = R.id.ic_download_animation;
                                    PAGView animationView = (PAGView) AppHelpers.findViewByIdDeep(R.id.ic_download_animation, root);
                                    if (animationView != null) {
                                        findViewByIdDeep = R.id.ic_like;
                                        AppCompatImageView badgeView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.ic_like, root);
                                        if (badgeView != null) {
                                            findViewByIdDeep = R.id.like_layout;
                                            LinearLayoutCompat row6 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.like_layout, root);
                                            if (row6 != null) {
                                                findViewByIdDeep = R.id.music_icon;
                                                AppCompatImageView imageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.music_icon, root);
                                                if (imageView != null) {
                                                    findViewByIdDeep = R.id.music_subtitle;
                                                    // The music_subtitle view is passed in the titleView
                                                    // position and music_title in the subtitleView
                                                    // position, so the fields follow that swap.
                                                    AppCompatTextView titleView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.music_subtitle, root);
                                                    if (titleView != null) {
                                                        findViewByIdDeep = R.id.music_title;
                                                        AppCompatTextView subtitleView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.music_title, root);
                                                        if (subtitleView != null) {
                                                            findViewByIdDeep = R.id.nextplay_layout;
                                                            LinearLayoutCompat row7 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.nextplay_layout, root);
                                                            if (row7 != null) {
                                                                findViewByIdDeep = R.id.remove_from_playlist_layout;
                                                                LinearLayoutCompat row8 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.remove_from_playlist_layout, root);
                                                                if (row8 != null) {
                                                                    findViewByIdDeep = R.id.rename_layout;
                                                                    LinearLayoutCompat row9 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.rename_layout, root);
                                                                    if (row9 != null) {
                                                                        findViewByIdDeep = R.id.tv_download;
                                                                        AppCompatTextView footerView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.tv_download, root);
                                                                        if (footerView != null) {
                                                                            // Reached only when all sixteen stored views and the
                                                                            // app bar were found.
                                                                            return new ListLayoutBinding((ConstraintLayout) root, row1, row2, row3, row4, row5, iconView, animationView, badgeView, row6, imageView, titleView, subtitleView, row7, row8, row9, footerView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if ic_like is absent, the tracked id is R.id.ic_like, and the message ends
        // with the full resource name of that id.
        String resourceName = root.getResources().getResourceName(findViewByIdDeep);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
