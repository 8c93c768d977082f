/*
 * Shows one album's detail screen. The fragment reads the album from its arguments, inflates and
 * caches a view binding, and fills the header with the title, the description, a rounded cover and
 * a blurred copy of the cover as background. It loads the tracks off the main thread into an
 * adapter placed after a native-ad adapter. The play-all and shuffle buttons hand the adapter's
 * items to the shared player, log an event tagged by the source page and then ask for an
 * interstitial ad. Listeners registered in onCreate are removed in onDestroy, and onStart/onStop
 * switch the window to an edge-to-edge, transparent status bar and back.
 */
package album;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import ads.callback.AdManager;
import ads.callback.AdViewHandler;
import ads.callback.NativeAdAdapter;

import analytics.Analytics;

import app.adtest.ui.ClickDispatcher;
import app.callback.MultiTypeCallback;
import app.callback.MusicListAdapter;
import app.db.DbController;
import app.glide.transform.BlurTransformation;
import app.media.bundle.MediaHandler;
import app.music.MusicAlbumInfoConsumer;
import app.music.player.PlayManager;
import app.music.player.PlaybackListener;
import app.player.sheet.ResultHandler;
import app.tasks2.TaskCallable;
import app.ui3.AppBarStateListener;
import app.util2.AppHelpers;
import app.util2.StringUtils;

import base.BaseFragment;

import listeners.DownloadStatusListener;

import bindings.AlbumDetailBinding;

import format.MapFormatter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import ui.background.DrawableTarget;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.bean.AlbumData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

import org.libpag.PAGView;

public final class AlbumDetailFragment extends BaseFragment implements View.OnClickListener {
    public AdViewHandler adListener;
    /**
     * System UI flags captured in onStart and put back by restoreSystemUi, so the edge-to-edge
     * flags set by this screen do not carry over once it stops.
     */
    public int savedUiVisibility;
    /**
     * Built once in onCreateView and reused by later calls while it is non-null.
     */
    public AlbumDetailBinding binding;
    public AlbumData album;
    public DownloadStatusListener mediaListener;
    public MusicListAdapter adapter;
    public NativeAdAdapter headerAdapter;
    public PlaybackListener playerListener;
    public String source;

    /**
     * Called from onStop to undo onStart: it restores the saved flags and paints the status bar
     * with the app's main background colour, not with whatever colour was there before.
     */
    public final void restoreSystemUi() {
        getActivity().getWindow().getDecorView().setSystemUiVisibility(this.savedUiVisibility);
        getActivity().getWindow().setStatusBarColor(getContext().getColor(R.color.background_main));
    }

    /**
     * Tags play events with the source page. "home" becomes "h_detail_album" and "search" becomes
     * "s_detail_album" (both case-insensitive), any other page passes through unchanged, and a
     * null or empty page logs nothing. Example: source "Search" logs command "album" with suffix
     * "s_detail_album".
     */
    public final void logAlbumEvent(MusicData musicData) {
        String page = this.source;
        if (StringUtils.isNullOrEmpty(page)) {
            return;
        }
        String suffix = "home".equalsIgnoreCase(page) ? "h_detail_album" : page;
        String cmd = "album";
        String suffix2 = "search".equalsIgnoreCase(page) ? "s_detail_album" : suffix;
        Analytics.logMusicEvent(musicData, cmd, suffix2);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // back button
        if (id == R.id.header_back) {
            getActivity().onBackPressed();
            return;
        }
        // shuffle the album's tracks
        if (id == R.id.player_random) {
            // The album title is recorded as the player's last search key before the queue is
            // replaced.
            PlayManager.getInstance().lastSearchKey = this.album.getTitle();
            PlayManager.getInstance().shufflePlay(this.adapter.items);
            this.adapter.refresh();
            // The event is logged only when the player has a current track after shuffling.
            if (PlayManager.getInstance().currentMusic != null) {
                logAlbumEvent(PlayManager.getInstance().currentMusic);
            }
            AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(1));
            return;
        }
        // play the album from its first track
        if (id == R.id.play_all) {
            ArrayList list = this.adapter.items;
            // An empty or null list leaves the queue alone, but the interstitial below is still
            // requested.
            if (list != null && list.size() > 0) {
                PlayManager.getInstance().lastSearchKey = this.album.getTitle();
                // Index 0 starts playback at the first track, and the adapter is refreshed after
                // the queue changes.
                PlayManager.getInstance().setPlaylist(0, this.adapter.items);
                this.adapter.refresh();
                logAlbumEvent(PlayManager.getInstance().currentMusic);
            }
            AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(2));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        // The album must be present under this key, because onCreateView reads its title,
        // description and thumbnail without a null check; requireArguments itself throws when no
        // bundle was set.
        AlbumData album = (AlbumData) args.getParcelable("PlaylistData.PlaylistData");
        this.album = album;
        // These listeners are registered here and removed in onDestroy, so they live for the whole
        // fragment, not just for its view.
        this.mediaListener = new DownloadStatusListener(this, 3);
        DbController.getInstance().addMusicChangeListener(this.mediaListener);
        PlaybackListener playbackListener = new PlaybackListener(this, 4);
        this.playerListener = playbackListener;
        PlayManager.getInstance().addListener(this.playerListener);
        AdViewHandler adViewHandler = this.adListener;
        // The ad callback is registered only if one is already assigned, and onDestroy removes it
        // under the same check.
        if (adViewHandler != null) {
            AdManager.getInstance().addCallback(adViewHandler);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and the view lookups run only while there is no binding; later calls reuse the
        // cached binding and only rebind the data.
        if (this.binding == null) {
            View rootView = inflater.inflate(R.layout.fragment_sub_alubum, container, false);
            // id always holds the id currently being looked up, so when a lookup fails it still
            // names the missing view for the exception below.
            int id = R.id.appbar_layout;
            AppBarLayout appBarLayout = (AppBarLayout) AppHelpers.findViewByIdDeep(id, rootView);
            if (appBarLayout != null) {
                id = R.id.empty_text;
                AppCompatTextView albumTag = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, rootView);
                if (albumTag != null) {
                    id = R.id.header_recycle;
                    View bannerAd = AppHelpers.findViewByIdDeep(id, rootView);
                    if (bannerAd != null) {
                        // The header ad area gets its own nested binding.
                        com.facebook.applinks.a_2 appBinding = com.facebook.applinks.a_2.d(bannerAd);
                        id = R.id.pag_view;
                        PAGView loadingView = (PAGView) AppHelpers.findViewByIdDeep(id, rootView);
                        if (loadingView != null) {
                            id = R.id.playlist_cover;
                            AppCompatImageView thumbnail = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, rootView);
                            if (thumbnail != null) {
                                id = R.id.recyclerview;
                                RecyclerView trackList = (RecyclerView) AppHelpers.findViewByIdDeep(id, rootView);
                                if (trackList != null) {
                                    id = R.id.sub_title;
                                    AppCompatTextView trackNumber = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, rootView);
                                    if (trackNumber != null) {
                                        id = R.id.title;
                                        AppCompatTextView tvTitle = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, rootView);
                                        if (tvTitle != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = (Toolbar) AppHelpers.findViewByIdDeep(id, rootView);
                                            if (toolbar != null) {
                                                this.binding = new AlbumDetailBinding((CoordinatorLayout) rootView, appBarLayout, albumTag, appBinding, loadingView, thumbnail, trackList, trackNumber, tvTitle, toolbar);

                                                // The sub-title starts as the count text filled with
                                                // 0; the try block below replaces it with the album
                                                // description.
                                                int titleRes = R.string.home_sync_count;
                                                int count = 0;
                                                String counterText = String.format(getString(titleRes), String.valueOf(count));
                                                trackNumber.setText(counterText);

                                                RecyclerView recyclerView = (RecyclerView) this.binding.trackList;
                                                getActivity();
                                                // A grid with a span count of 1, so the tracks lay
                                                // out as a plain vertical list.
                                                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The binding is null here only when a lookup failed, and the message carries the
            // resource name of that view.
            if (this.binding == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        ((Toolbar) this.binding.toolbar).setTitle(this.album.getTitle());
        ((Toolbar) this.binding.toolbar).setNavigationOnClickListener(new ClickDispatcher(this, 20));
        // Errors while setting text or loading images are logged and swallowed, so the screen
        // still appears without a cover.
        try {
            ((AppCompatTextView) this.binding.titleView).setText(this.album.getTitle());
            ((AppCompatTextView) this.binding.trackNumber).setText(this.album.getDescription());
            RequestBuilder rounded4 = Glide.with(getContext()).load(this.album.getThumbnail());
            RequestOptions termRequestOptions = new RequestOptions();
            CenterCrop rounded3 = new CenterCrop();
            // The cover gets a centre crop and 4dp rounded corners (converted to pixels for the
            // current screen), with a placeholder shown if loading fails.
            int radius = ScreenMetrics.dpToPx(4.0f);
            RequestBuilder loading = (RequestBuilder) rounded4.apply(termRequestOptions.transform(rounded3, new RoundedCorners(radius))).error(R.mipmap.home_card_placeholder);
            loading.into((AppCompatImageView) this.binding.thumbnail);
            // blurred copy of the cover as the header background
            RequestBuilder background = (RequestBuilder) Glide.with(getContext().getApplicationContext()).load(this.album.getThumbnail()).timeout(30000);
            RequestBuilder drawableTarget = background.apply(RequestOptions.bitmapTransform(new BlurTransformation(10)));
            DrawableTarget positive = new DrawableTarget(this, 1);
            drawableTarget.into(positive);
        } catch (Exception e) {
            Log.e("tzh", e.getMessage(), e);
        }

        ((LinearLayoutCompat) this.binding.playActions.v).setOnClickListener(this);
        ((LinearLayoutCompat) this.binding.playActions.w).setOnClickListener(this);
        ((AppBarLayout) this.binding.appBarLayout).addOnOffsetChangedListener(new AppBarOffsetListener());

        // A non-empty existing adapter means the tracks are already loaded, so they are only
        // redrawn. Otherwise a fresh adapter is built and a new load is started.
        if (this.adapter != null && this.adapter.items.size() != 0) {
            this.adapter.notifyDataSetChanged();
        } else {
            Context context = getContext();
            MusicListAdapter listAdapter = new MusicListAdapter(context, 0);
            this.adapter = listAdapter;
            // The new adapter gets the source page as its query and a click handler tied to this
            // fragment.
            listAdapter.query = this.source;
            listAdapter.clickHandler = new MultiTypeCallback(this, 7);
            // The loading animation starts here and keeps running while the tracks are fetched.
            Analytics.playLoading((PAGView) this.binding.loadingView);
            AlbumData album = this.album;
            ResultHandler handler = new ResultHandler(this, 10);
            // loads the album's tracks in the background and hands the result to the handler
            TaskCallable task = new TaskCallable(album, 5);
            // The callable runs on the IO scheduler and its result is observed on the main thread,
            // so the handlers below run on the main thread and may touch views.
            Single<Object> o = Single.fromCallable(task).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            Single<Object> o2 = o.observeOn(mainScheduler);
            MusicAlbumInfoConsumer musicAlbumInfoConsumer = new MusicAlbumInfoConsumer(handler, 0);
            // The first stage reports errors, the second delivers the tracks.
            Single<Object> chain = o2.doOnError(musicAlbumInfoConsumer::accept);
            Single<Object> chainComplete = chain.doOnSuccess(new MusicAlbumInfoConsumer(handler, 1)::accept);
            MediaHandler mediaHandler = new MediaHandler(11);
            // The success and error callbacks of the subscription both go to the same handler, and
            // the returned disposable is handed to MapFormatter.track with the number 16.
            MapFormatter.track(16, chainComplete.subscribe(mediaHandler::accept, mediaHandler::accept));

            Context context2 = getContext();
            // Order matters here: the ad adapter comes first, so its rows sit above the tracks in
            // the concatenated list. It is created only on this path, together with the track
            // adapter.
            RecyclerView.Adapter[] adapters = {this.headerAdapter = new NativeAdAdapter(context2, 1), this.adapter};
            ConcatAdapter concatAdapter = new ConcatAdapter(adapters);
            ((RecyclerView) this.binding.trackList).setAdapter(concatAdapter);
        }
        return (CoordinatorLayout) this.binding.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The database listener is removed only if it was created, while the player listener is
        // removed without a check.
        if (this.mediaListener != null) {
            DbController.getInstance().removeMusicChangeListener(this.mediaListener);
        }
        AdViewHandler adViewHandler = this.adListener;
        if (adViewHandler != null) {
            AdManager.getInstance().removeCallback(adViewHandler);
        }
        PlayManager.getInstance().removeListener(this.playerListener);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window w = getActivity().getWindow();
        View decorView = w.getDecorView();
        int visibility = decorView.getSystemUiVisibility();
        // The current flags are saved before they are overwritten, so onStop can restore them.
        this.savedUiVisibility = visibility;
        // lay the content out behind a transparent status bar
        decorView.setSystemUiVisibility(1280);
        Window w2 = getActivity().getWindow();
        // Colour 0 is fully transparent; the 1280 above combines LAYOUT_STABLE (256) and
        // LAYOUT_FULLSCREEN (1024).
        w2.setStatusBarColor(0);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stopping puts back the flags saved in onStart and resets the status bar colour.
        restoreSystemUi();
    }
}
