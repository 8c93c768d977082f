/*
 * Runs an artist detail page. onCreate reads the artist from the fragment arguments. onCreateView
 * builds the view binding once and, while no list data is held, starts a background request for
 * that artist, handing errors and results to a ResultHandler on the main thread. showArtist fills
 * the cover and decides whether the play-all button shows, and onClick builds a playlist from the
 * first audio entry in the adapter. onStart saves the window's system UI flags and overrides them;
 * restoreSystemUi puts them back on stop or on the back button, and listeners added in onCreate
 * are removed in onDestroy.
 */
package detail;

import music.tzh.zzyy.weezer.R;
import app.callback.SearchAdapter;

import album.AdCallback;

import ads.callback.AdManager;

import analytics.Analytics;

import base.BaseFragment;

import bindings.ArtistDetailBinding;

import app.adtest.ui.ClickDispatcher;

import app.db.DbController;

import format.MapFormatter;

import app.media.bundle.MediaHandler;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import listeners.DownloadStatusListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.music.player.PlayManager;
import app.music.player.PlaybackListener;

import app.music.MusicArtistConsumer;
import app.music.MusicRequestTask;
import app.player.sheet.ResultHandler;

import media.MusicType;

import app.util2.StringUtils;
import app.util2.AppHelpers;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

import music.tzh.zzyy.weezer.bean.MusicArtistData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.ui.MainActivity;

import org.libpag.PAGView;

public final class ArtistDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Built once in onCreateView and kept, so later onCreateView calls return the same view tree
     * instead of inflating again.
     */
    public ArtistDetailBinding binding;
    /**
     * onClick plays from its items, and onCreateView starts a new load only while this is null or
     * has no items.
     */
    public SearchAdapter adapter;
    /**
     * Registered with DbController in onCreate and removed in onDestroy; the same instance must be
     * kept so the removal can find it.
     */
    public DownloadStatusListener playerListener;
    public PlaybackListener queueListener;
    /**
     * Read from the arguments in onCreate; its id keys the artist request in onCreateView.
     */
    public MusicData playlistData;
    /**
     * Origin of the page; reportArtistClick maps it to an analytics parent source and reports
     * nothing when it is null or empty.
     */
    public String sourcePage;
    /**
     * System UI flags captured in onStart before they are overwritten, and written back by
     * restoreSystemUi.
     */
    public int savedUiFlags;

    /**
     * Undoes onStart: writes back the saved flags and sets the main background colour in place of
     * the colour 0 used while the page is shown.
     */
    public final void restoreSystemUi() {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(savedUiFlags);
        getActivity().getWindow().setStatusBarColor(getContext().getColor(R.color.background_main));
    }

    /**
     * Both checks ignore case, so "HOME" becomes "h_detail_artist" and "Search" becomes
     * "s_detail_artist"; any other value, such as "library", is passed through unchanged.
     */
    public final void reportArtistClick(MusicData musicData) {
        String source = sourcePage;
        if (!StringUtils.isNullOrEmpty(source)) {
            String parentSource;
            if ("home".equalsIgnoreCase(source)) {
                parentSource = "h_detail_artist";
            } else {
                parentSource = source;
            }
            if ("search".equalsIgnoreCase(source)) {
                parentSource = "s_detail_artist";
            }
            Analytics.reportClick(musicData, "artist", parentSource);
        }
    }

    @Override
    public final void onClick(View view) {
        int i;
        i = view.getId();
        // R.id.artist_play_all is the play-all button bound in onCreateView and R.id.header_back leads to going
        // back; clicks on any other view are ignored.
        if (i != R.id.header_back) {
            if (i != R.id.artist_play_all) {
                return;
            }
            // Play-all needs loaded items; with no adapter or no item list the click does nothing.
            SearchAdapter searchAdapter = this.adapter;
            if (searchAdapter == null || searchAdapter.items == null) {
                return;
            }
            // Stops at the first item whose type is audio; if no item is audio, the loop returns
            // and nothing is played.
            Iterator iterator = searchAdapter.items.iterator();
            YoutubeMusicData musicData;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                musicData = (YoutubeMusicData) iterator.next();
            } while (musicData.type != MusicType.audio);

            // The first audio entry becomes the queue: its artist name is stored as the last
            // search key, its tracks become the playlist starting at index 0, and the first
            // track's click is recorded with code 3.
            PlayManager.getInstance().lastSearchKey = musicData.artistName;
            PlayManager.getInstance().setPlaylist(0, (java.util.List) musicData.tracks);
            DbController.getInstance().recordMusicClick((MusicData) ((java.util.List) musicData.tracks).get(0), 3);
            // Redraws every row after the playlist change, then shows the play controls and
            // requests the play interstitial ad.
            this.adapter.notifyDataSetChanged();
            ((MainActivity) getActivity()).showVerifyPlayControlFragment();
            AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(4));
            return;
        }
        // The window look is restored before going back, so the previous screen does not keep this
        // page's flags and status bar colour.
        restoreSystemUi();
        ((MainActivity) getActivity()).onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments, and the parcelable must be
        // stored under exactly this key.
        playlistData = (MusicData) requireArguments().getParcelable("PlaylistData.PlaylistData");
        playerListener = new DownloadStatusListener(this, 4);
        // Registered here rather than in onCreateView, so each listener is added once per fragment
        // and lives until onDestroy.
        DbController.getInstance().addMusicChangeListener(playerListener);
        queueListener = new PlaybackListener(this, 5);
        PlayManager.getInstance().addListener(queueListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each required view is looked up in turn, and missingId always holds the id being
        // searched. If a lookup returns null, the exception after the block names that view; if
        // all are found, the binding is built and break leaves the block.
        inflate:
        if (binding == null) {
            View view = inflater.inflate(R.layout.fragment_artist_detail, container, false);
            int missingId = R.id.appbar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) AppHelpers.findViewByIdDeep(R.id.appbar_layout, view);
            if (appBarLayout != null) {
                missingId = R.id.artist_header_layout;
                LinearLayoutCompat headerContainer = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.artist_header_layout, view);
                if (headerContainer != null) {
                    missingId = R.id.artist_cover;
                    AppCompatImageView coverImage = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.artist_cover, view);
                    if (coverImage != null) {
                        missingId = R.id.artist_play_all;
                        View playAllButton = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.artist_play_all, view);
                        if (playAllButton != null) {
                            missingId = R.id.empty_text;
                            AppCompatTextView titleText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.empty_text, view);
                            if (titleText != null) {
                                missingId = R.id.list_recycler;
                                RecyclerView recyclerView = (RecyclerView) AppHelpers.findViewByIdDeep(R.id.list_recycler, view);
                                if (recyclerView != null) {
                                    missingId = R.id.pag_view;
                                    PAGView pagView = (PAGView) AppHelpers.findViewByIdDeep(R.id.pag_view, view);
                                    if (pagView != null) {
                                        missingId = R.id.playlist_name;
                                        AppCompatTextView subtitleText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.playlist_name, view);
                                        if (subtitleText != null) {
                                            missingId = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) AppHelpers.findViewByIdDeep(R.id.toolbar, view);
                                            if (toolbar != null) {
                                                // The inflated root itself serves as the coordinator
                                                // layout held by the binding.
                                                CoordinatorLayout rootView = (CoordinatorLayout) view;
                                                binding = new ArtistDetailBinding(rootView, appBarLayout, headerContainer, coverImage,
                                                        playAllButton, titleText, recyclerView, pagView, subtitleText, toolbar);
                                                // setOnClickListener makes a view clickable, so the
                                                // setClickable(false) after it is what leaves the
                                                // button not clickable at this point.
                                                playAllButton.setOnClickListener(this);
                                                ((AppCompatImageView) binding.playAllButton).setClickable(false);
                                                RecyclerView grid = (RecyclerView) binding.recyclerView;
                                                getActivity();
                                                // The grid's column count comes from the
                                                // home_grid_span integer resource.
                                                int integer = getResources().getInteger(R.integer.home_grid_span);
                                                grid.setLayoutManager(new GridLayoutManager(getActivity(), integer));
                                                ((Toolbar) binding.toolbar).setNavigationOnClickListener(new ClickDispatcher(this, 21));
                                                ((AppBarLayout) binding.appBarLayout).addOnOffsetChangedListener(new LoadingStateObserver(this, 0));
                                                ((RecyclerView) binding.recyclerView).addOnScrollListener(new ScrollLogger());
                                                break inflate;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed; if the cover image is absent, for example,
            // missingId is still artist_cover and its resource name goes into the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // A request starts only when nothing is loaded yet, so returning to the page with a filled
        // adapter reuses its items. The loading animation starts on the PAG view first.
        if (adapter == null || adapter.items.size() == 0) {
            Analytics.startLoading((PAGView) binding.pagView);
            String id = playlistData.getId();
            ResultHandler callback = new ResultHandler(this, 11);
            // Single.fromCallable runs this task only once the chain is subscribed, and
            // subscribeOn moves that work to the io scheduler.
            MusicRequestTask task = new MusicRequestTask(id, 4);
            // The request runs on the io scheduler and results are observed on the main thread.
            Single<Object> subscribed = Single.fromCallable(task).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            Single<Object> observed = subscribed.observeOn(mainThread);
            MusicArtistConsumer firstConsumer = new MusicArtistConsumer(callback, 0);
            // The first stage reports errors, the second delivers the result.
            Single<Object> firstStage = observed.doOnError(firstConsumer::accept);
            MusicArtistConsumer secondConsumer = new MusicArtistConsumer(callback, 1);
            Single<Object> secondStage = firstStage.doOnSuccess(secondConsumer::accept);
            MediaHandler finalHandler = new MediaHandler(11);
            // Subscribing here starts the request; the Disposable is passed to MapFormatter.track
            // with code 16, and finalHandler's accept receives both the success value and the
            // error after the earlier stages.
            MapFormatter.track(16, secondStage.subscribe(finalHandler::accept, finalHandler::accept));
        }
        // Returns the cached root, so every call after the first reuses the views bound the first
        // time.
        return (CoordinatorLayout) binding.rootView;
    }

    @Override
    public final void onDestroy() {
        // Unregisters what onCreate registered, so the shared DbController and PlayManager
        // instances stop calling into this fragment.
        super.onDestroy();
        if (playerListener != null) {
            DbController.getInstance().removeMusicChangeListener(playerListener);
        }
        PlayManager.getInstance().removeListener(queueListener);
    }

    @Override
    public final void onStart() {
        super.onStart();
        View decorView = getActivity().getWindow().getDecorView();
        // Must be read before the overwrite below, or restoreSystemUi would write back this page's
        // own flags.
        savedUiFlags = decorView.getSystemUiVisibility();
        // The fixed flag value 1280 and status bar colour 0 stay in effect until onStop or the
        // back button restores the saved state.
        decorView.setSystemUiVisibility(1280);
        getActivity().getWindow().setStatusBarColor(0);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pairs with onStart, so each start and stop cycle leaves the window as it found it.
        restoreSystemUi();
    }

    /**
     * Takes the fragment as a parameter and needs its binding, so it must run after onCreateView.
     * The cover is centre-cropped and falls back to the round placeholder when loading fails.
     */
    public static void showArtist(ArtistDetailFragment fragment, MusicArtistData data) {
        try {
            Glide.with(fragment.getContext())
                    .load(data.thumbnail)
                    .apply(new RequestOptions().transform(new CenterCrop()))
                    .error(R.mipmap.home_cover_placeholder_round).into((AppCompatImageView) fragment.binding.coverImage);
        } catch (Exception e) {
            // A failure while starting the image load is only logged, and the button visibility
            // below is still updated.
            Log.e("app_log", e.getMessage(), e);
        }

        // the play-all button is shown only when at least one song is audio
        if (data.songs != null) {
            // When songs is null this block is skipped and the button keeps its current
            // visibility.
            Iterator iterator = data.songs.iterator();

            while (iterator.hasNext()) {
                // For songs typed album then audio, the second entry matches, the button becomes
                // visible and the scan stops. With no audio entry the loop ends and the button is
                // made invisible, still keeping its space in the layout.
                if (((YoutubeMusicData) iterator.next()).type == MusicType.audio) {
                    ((AppCompatImageView) fragment.binding.playAllButton).setVisibility(View.VISIBLE);
                    return;
                }
            }

            ((AppCompatImageView) fragment.binding.playAllButton).setVisibility(View.INVISIBLE);
        }
    }
}
