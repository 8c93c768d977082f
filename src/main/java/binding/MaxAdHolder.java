/*
 * Holds the view references of one of three layouts: the main screen through the seven-argument
 * constructor, or a search row or a home section through the kind constructor. The main-screen
 * fields are final and typed, so the kind constructor fills them with null, except root when the
 * row's root is a ConstraintLayout and adContainer for kind 10. The row views go into the untyped
 * Object fields, which callers must cast to the widget type they need.
 */
package binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import playerbar.PlayerBarBinding;

/**
 * MainActivity's view binding (layout activity_main): root, banner ad container, the three bottom
 * tabs, the bottom bar that holds them and the mini player bar.
 */
public final class MaxAdHolder {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final AppCompatImageButton tabHome;
    public final AppCompatImageButton tabLibrary;
    public final AppCompatImageButton tabSearch;
    public final LinearLayoutCompat bottomBar;
    public final PlayerBarBinding playerBar;

    /*
     * The same merged binding class also binds two list rows, told apart by kind:
     * 9 a search result song row (layout search_result_cell), 10 a home section (ad slot, premium banner,
     * refresh button and its icon, the section's list, strapline and title).
     */
    public int kind;
    /**
     * These row fields stay null in the main-screen binding; kind decides which of them the other
     * constructor sets.
     */
    public Object thumbnail;
    public Object title;
    public Object icon;
    public Object downloadIcon;
    public Object description;
    public Object viewsCount;
    public Object duration;
    public Object moreButton;
    public Object purchaseBanner;
    public Object loadingIcon;
    public Object recyclerView;
    public Object subtitleView;
    public Object titleView;

    public MaxAdHolder(ConstraintLayout root, FrameLayout adContainer, AppCompatImageButton tabHome,
                       AppCompatImageButton tabLibrary, AppCompatImageButton tabSearch,
                       LinearLayoutCompat bottomBar, PlayerBarBinding playerBar) {
        this.root = root;
        this.adContainer = adContainer;
        this.tabHome = tabHome;
        this.tabLibrary = tabLibrary;
        this.tabSearch = tabSearch;
        this.bottomBar = bottomBar;
        this.playerBar = playerBar;
    }

    /**
     * Kind 9: (root, audio_count, audio_download, audio_duration, audio_icon, audio_more, audios_description,
     * audios_title). Kind 10: (root, ad_view_container, premium_layout, refresh_icon, refresh_layout,
     * songs_recycle, songs_strapline, songs_title).
     */
    public MaxAdHolder(Object rootView, Object a, Object b, Object c, Object d, Object e, Object f, Object g, int kind) {
        // Every kind except 10 takes the search-row branch below.
        this.kind = kind;
        // A root that is not a ConstraintLayout becomes null here, and rootView is stored nowhere
        // else, so such a row's root is not kept.
        this.root = rootView instanceof ConstraintLayout ? (ConstraintLayout) rootView : null;
        // For kind 10, a is the ad container and is cast here; for any other kind, a goes to
        // viewsCount instead.
        this.adContainer = kind == 10 ? (FrameLayout) a : null;
        this.tabHome = null;
        this.tabLibrary = null;
        this.tabSearch = null;
        this.bottomBar = null;
        this.playerBar = null;
        // Kind 10 keeps b through g in the section fields, because a is already held in
        // adContainer.
        if (kind == 10) {
            this.purchaseBanner = b;
            this.loadingIcon = c;
            this.moreButton = d;
            this.recyclerView = e;
            this.subtitleView = f;
            this.titleView = g;
        } else {
            // Search row: the arguments map by position, for example a to viewsCount, d to
            // thumbnail and g to title.
            this.viewsCount = a;
            this.downloadIcon = b;
            // icon and downloadIcon both point to b, so reading either one gives the same view.
            this.icon = b;
            this.duration = c;
            this.thumbnail = d;
            this.moreButton = e;
            this.description = f;
            this.title = g;
        }
    }
}
