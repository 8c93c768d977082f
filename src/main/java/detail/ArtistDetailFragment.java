package detail;

import actions.EmptyAction;

import app.callback.SearchAdapter;

import adcallbacks.AdCallback;

import ads.AdManager;

import analytics.Analytics;

import base.BaseFragment;

import bindings.ArtistDetailBinding;

import callbacks.FragmentCallback;

import app.adtest.ui.ClickDispatcher;

import app.db.DbController;

import disposables.MapFormatter;

import app.media.bundle.MediaHandler;

import imageoptions.RequestOptions;

import listeners.DownloadStatusListener;

import mainthread.Schedulers;

import app.music.player.PlayManager;
import app.music.player.PlaybackListener;

import reactive.CallableObservable;
import reactive.CallbackObservable;
import reactive.ScheduledObservable;
import reactive.TerminalObservable;

import rxinternal.Callbacks;

import schedulers.IoDispatcher;

import scheduling.Scheduler;

import app.music.MusicArtistConsumer;
import app.music.MusicRequestTask;

import transforms.BitmapTransform;

import types.MusicType;

import app.util2.StringUtils;
import util.ViewFinder;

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

import com.bumptech.glide.j;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

import music.tzh.zzyy.weezer.bean.MusicArtistData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.ui.MainActivity;

import org.libpag.PAGView;

/**
 * Listeners are registered in onCreate and removed in onDestroy. System UI flags are overridden in
 * onStart and restored in onStop and on back.
 */
public final class ArtistDetailFragment extends BaseFragment implements View.OnClickListener {
    public ArtistDetailBinding binding;
    public SearchAdapter adapter;
    public DownloadStatusListener playerListener;
    public PlaybackListener queueListener;
    public MusicData playlistData;
    public String sourcePage;
    public int savedUiFlags;

    /**
     * Reapplies the flags saved in onStart, so the next screen does not keep the fullscreen
     * layout.
     */
    public final void restoreSystemUi() {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(savedUiFlags);
        getActivity().getWindow().setStatusBarColor(getContext().getColor(2131100722));
    }

    /**
     * Comparisons ignore case. "home" and "search" map to their detail labels, any other source
     * passes through, and a null or empty source reports nothing.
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
        // 2131362569 is the play-all button bound in onCreateView and 2131362819 leads to going
        // back; clicks on any other view are ignored.
        if (i != 2131362819) {
            if (i != 2131362569) {
                return;
            }
            SearchAdapter searchAdapter = this.adapter;
            if (searchAdapter == null || searchAdapter.items == null) {
                return;
            }
            // Only the first audio item is played. If there is none, nothing happens.
            Iterator iterator = searchAdapter.items.iterator();
            YoutubeMusicData musicData;
            do {
                if (!iterator.hasNext()) {
                    return;
                }
                musicData = (YoutubeMusicData) iterator.next();
            } while (musicData.type != MusicType.audio);

            PlayManager.getInstance().lastSearchKey = musicData.artistName;
            // Requires tracks to be non-empty, because the first track is read on the next line.
            PlayManager.getInstance().setPlaylist(0, musicData.tracks);
            DbController.getInstance().recordMusicClick((MusicData) musicData.tracks.get(0), 3);
            this.adapter.notifyDataSetChanged();
            ((MainActivity) getActivity()).showVerifyPlayControlFragment();
            AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(4));
            return;
        }
        restoreSystemUi();
        ((MainActivity) getActivity()).onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must hold this key, because onCreateView dereferences playlistData.
        playlistData = (MusicData) requireArguments().getParcelable("PlaylistData.PlaylistData");
        // PlayManager and DbController are reached through getInstance and keep these listeners
        // until onDestroy removes them.
        playerListener = new DownloadStatusListener(this, 4);
        DbController.getInstance().addMusicChangeListener(playerListener);
        queueListener = new PlaybackListener(this, 5);
        PlayManager.getInstance().addListener(queueListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate:
        if (binding == null) {
            View view = inflater.inflate(2131558864, container, false);
            // missingId always holds the ID currently being looked up, so the exception names the
            // first view that is absent.
            int missingId = 2131362410;
            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findById(2131362410, view);
            if (appBarLayout != null) {
                missingId = 2131362523;
                LinearLayoutCompat headerContainer = (LinearLayoutCompat) ViewFinder.findById(2131362523, view);
                if (headerContainer != null) {
                    missingId = 2131362568;
                    AppCompatImageView coverImage = (AppCompatImageView) ViewFinder.findById(2131362568, view);
                    if (coverImage != null) {
                        missingId = 2131362569;
                        View playAllButton = (AppCompatImageView) ViewFinder.findById(2131362569, view);
                        if (playAllButton != null) {
                            missingId = 2131362681;
                            AppCompatTextView titleText = (AppCompatTextView) ViewFinder.findById(2131362681, view);
                            if (titleText != null) {
                                missingId = 2131362810;
                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findById(2131362810, view);
                                if (recyclerView != null) {
                                    missingId = 2131363499;
                                    PAGView pagView = (PAGView) ViewFinder.findById(2131363499, view);
                                    if (pagView != null) {
                                        missingId = 2131363541;
                                        AppCompatTextView subtitleText = (AppCompatTextView) ViewFinder.findById(2131363541, view);
                                        if (subtitleText != null) {
                                            missingId = 2131363792;
                                            Toolbar toolbar = (Toolbar) ViewFinder.findById(2131363792, view);
                                            if (toolbar != null) {
                                                // Assumes the layout root is a CoordinatorLayout.
                                                CoordinatorLayout rootView = (CoordinatorLayout) view;
                                                binding = new ArtistDetailBinding(rootView, appBarLayout, headerContainer, coverImage,
                                                        playAllButton, titleText, recyclerView, pagView, subtitleText, toolbar);
                                                playAllButton.setOnClickListener(this);
                                                ((AppCompatImageView) binding.playAllButton).setClickable(false);
                                                RecyclerView grid = (RecyclerView) binding.recyclerView;
                                                getActivity();
                                                int integer = getResources().getInteger(2131427402);
                                                grid.setLayoutManager(new GridLayoutManager(integer));
                                                ((Toolbar) binding.toolbar).setNavigationOnClickListener(new ClickDispatcher(this, 21));
                                                ((AppBarLayout) binding.appBarLayout).a(new LoadingStateObserver(this, 0));
                                                ((RecyclerView) binding.recyclerView).addOnScrollListener(new ScrollLogger());
                                                // Leaves the block once every view has been found,
                                                // skipping the throw below.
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
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        // Fetches only when there is no data yet, so recreating the view after a load does not
        // request again.
        if (adapter == null || adapter.items.size() == 0) {
            Analytics.startLoading((PAGView) binding.pagView);
            String id = playlistData.getId();
            FragmentCallback callback = new FragmentCallback(this, 11);
            MusicRequestTask task = new MusicRequestTask(id, 4);
            // The request runs on IoDispatcher and results are observed on the main thread.
            ScheduledObservable subscribed = new CallableObservable(task).subscribeOn(IoDispatcher.INSTANCE);
            Scheduler mainThread = Schedulers.mainThread();
            ScheduledObservable observed = new ScheduledObservable(subscribed, mainThread, 0);
            MusicArtistConsumer firstConsumer = new MusicArtistConsumer(callback, 0);
            EmptyAction emptyAction = Callbacks.EMPTY;
            // The two CallbackObservable stages take their callbacks in different argument
            // positions, so the arguments are not interchangeable.
            CallbackObservable firstStage = new CallbackObservable(observed, emptyAction, firstConsumer);
            MusicArtistConsumer secondConsumer = new MusicArtistConsumer(callback, 1);
            CallbackObservable secondStage = new CallbackObservable(firstStage, secondConsumer, emptyAction);
            MediaHandler finalHandler = new MediaHandler(11);
            // The disposable from subscribe is passed to MapFormatter.track.
            MapFormatter.track(16, new TerminalObservable(secondStage, finalHandler).subscribe());
        }
        return (CoordinatorLayout) binding.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // queueListener is removed without a null check; only playerListener is guarded.
        if (playerListener != null) {
            DbController.getInstance().removeMusicChangeListener(playerListener);
        }
        PlayManager.getInstance().removeListener(queueListener);
    }

    @Override
    public final void onStart() {
        super.onStart();
        View decorView = getActivity().getWindow().getDecorView();
        // The current flags must be saved before being overridden so restoreSystemUi can put them
        // back. 1280 is LAYOUT_STABLE (256) plus LAYOUT_FULLSCREEN (1024), letting content draw
        // under the transparent status bar.
        savedUiFlags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(1280);
        getActivity().getWindow().setStatusBarColor(0);
    }

    @Override
    public final void onStop() {
        super.onStop();
        restoreSystemUi();
    }

    /**
     * A failed image load is only logged and does not stop the button update below.
     */
    public static void showArtist(ArtistDetailFragment fragment, MusicArtistData data) {
        try {
            ((j) com.bumptech.glide.b_2.c(fragment.getContext())
                    .n(data.thumbnail)
                    .a(new RequestOptions().transform(new BitmapTransform(), true))
                    .e(2131755106)).B((AppCompatImageView) fragment.binding.coverImage);
        } catch (Exception e) {
            Log.e("app_log", e.getMessage(), e);
        }

        // the play-all button is shown only when at least one song is audio
        if (data.songs != null) {
            // With null songs the button's visibility stays as it was.
            Iterator iterator = data.songs.iterator();

            while (iterator.hasNext()) {
                if (((YoutubeMusicData) iterator.next()).type == MusicType.audio) {
                    ((AppCompatImageView) fragment.binding.playAllButton).setVisibility(0);
                    return;
                }
            }

            ((AppCompatImageView) fragment.binding.playAllButton).setVisibility(4);
        }
    }
}
