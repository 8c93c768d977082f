/*
 * Shows one playlist's detail page: a collapsing header with cover art and titles above a song
 * grid, filled by a separate loading path for each playlist kind. onCreate reads the PlaylistData
 * argument and registers the database, player and ad listeners, and onDestroy removes them.
 * onCreateView binds the layout and builds the adapters only once, then branches on the mapped
 * sort order to load covers through Glide and songs through RxJava Singles that run on the io
 * scheduler and report on the main thread. Every subscription goes into one CompositeDisposable,
 * so onDestroy can cancel pending loads. Header clicks play, shuffle, open a menu sheet or open
 * the add-songs page, and onStart and onStop swap the window's system bar state in and out.
 */
package app.playlist;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import views.LayoutBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;



import ads.callback.AdManager;
import ads.callback.AdViewHandler;
import ads.callback.NativeAdAdapter;



import app.media.bundle.MediaHandler;

import analytics.Analytics;

import app.glide.transform.BlurTransformation;

import bindings.PlaylistSubBinding;

import app.db.DbController;
import music.tzh.zzyy.weezer.db.PlaylistInfo;

import app.music.task.MusicFetchTask;


import app.music.player.DialogCloseClickListener;
import app.music.player.PlayManager;
import app.music.player.PlaybackListener;

import views.LayoutBinding;


import app.music.BackgroundTask;
import app.music.CallbackResultConsumer;
import app.music.MusicListCallable;
import app.music.PlaylistMusicCallable;

import app.permission.PermissionHelper;


import listeners.DownloadStatusListener;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.callback.MultiTypeCallback;
import app.callback.MusicListAdapter;
import app.callback.SongListAdapter;

import album.AdCallback;

import detail.LoadingStateObserver;

import base.BaseFragment;
import base.BaseAdapter;

import com.bumptech.glide.request.RequestOptions;

import app.util2.StringUtils;
import app.util2.AppHelpers;

import app.ui3.ExpandedBottomSheetDialog;

import enums.ParcelEnumMapper;

import app.async.IncludeBinding;



import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.x1_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.facebook.applinks.a_2;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.genarate.PlaylistInfoDao;
import music.tzh.zzyy.weezer.ui.MainActivity;

import org.libpag.PAGView;

/**
 * Acts as its own View.OnClickListener, so a single onClick that switches on the view id serves
 * every view onCreateView hands this listener.
 */
public final class PlaylistSubFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Where the page was opened from; copied into both list adapters and mapped to an analytics
     * source in logMusicClick.
     */
    public final String origin;
    /**
     * Kept after the first onCreateView, so later calls reuse the same views instead of inflating
     * again.
     */
    public PlaylistSubBinding binding;
    /**
     * Created once and kept when the view is recreated, so its items survive and the empty-list
     * checks in onCreateView skip refetching.
     */
    public SongListAdapter songAdapter;
    /**
     * Built in onCreateView with a SongSelectCallback click handler; this class does not add it to
     * concatAdapter.
     */
    public MusicListAdapter suggestionAdapter;
    /**
     * Read from the fragment arguments in onCreate; every load branch and click handler reads it,
     * and loadOwnPlaylistCover overwrites its coverUrl.
     */
    public PlaylistData playlist;

    /**
     * Holds every background subscription this fragment starts; onDestroy clears it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Passed to MusicFetchTask as the paging position; nothing in this class assigns it, so it
     * stays null unless other code sets it.
     */
    public String pageToken;
    /**
     * Set to true by loadFetchSongs; no method in this class sets it back.
     */
    public boolean loading = false;
    /**
     * Created in onCreate and registered with DbController; onDestroy unregisters it when
     * non-null.
     */
    public DownloadStatusListener dbListener;
    /**
     * First section of concatAdapter in both adapter layouts.
     */
    public NativeAdAdapter headerAdapter;
    /**
     * Created only when the raw sort order is 4, and then placed between the header and the songs.
     */
    public NativeAdAdapter footerAdapter;
    /**
     * Built once; a non-null value also means the RecyclerView already has its layout manager and
     * adapter.
     */
    public ConcatAdapter concatAdapter;
    /**
     * System UI visibility flags saved in onStart and restored in onStop.
     */
    public int sysBarVis;
    /**
     * Registered in a field initializer because AndroidX requires activity result launchers to be
     * registered before the fragment reaches STARTED; showAddSongsFragment launches it and
     * PlaylistPermissionCallback receives the grant results.
     */
    public final ActivityResultLauncher requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PlaylistPermissionCallback(this));
    /**
     * Registered early for the same reason; this class never launches it, and any result goes to a
     * PlaylistLoadCallback.
     */
    public final ActivityResultLauncher pickSongLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PlaylistLoadCallback(this));

    /**
     * Added to AdManager in onCreate and removed in onDestroy, so both calls must see this same
     * instance.
     */
    public final AdViewHandler adListener = new AdViewHandler(this, 6);
    /**
     * Paired with PlayManager the same way adListener is paired with AdManager.
     */
    public final PlaybackListener playerListener = new PlaybackListener(this, 8);

    /**
     * Only stores origin; the playlist itself must arrive in the arguments bundle before onCreate
     * runs.
     */
    public PlaylistSubFragment(String origin) {
        this.origin = origin;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("weezer_music", "PlaylistSubFragment onCreate.....");
        // requireArguments throws IllegalStateException when no bundle was set; the key matches
        // the one onClick uses when opening AddToPlaylistFragment.
        playlist = (PlaylistData) requireArguments().getParcelable("PlaylistData.PlaylistData");
        // Registration happens once per fragment instance, not once per view, and is undone in
        // onDestroy.
        dbListener = new DownloadStatusListener(this, 8);
        DbController.getInstance().addMusicChangeListener(dbListener);

        PlayManager.getInstance().addListener(playerListener);
        if (adListener != null) {
            AdManager.getInstance().addCallback(adListener);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("tzh", "PlaylistSubFragment onCreateView.....");
        // Inflates and binds only on the first call; later calls skip straight to wiring listeners
        // on the stored binding.
        if (binding == null) {
            View view = inflater.inflate(R.layout.fragment_sub_playlist, container, false);
            // Holds the id currently being looked up, so the error after the block names the first
            // view that was missing.
            int missingId;
            // Each required view is checked in turn; a missing one breaks out with binding still
            // null, and the check after the block throws.
            bind:
            {
                missingId = R.id.appbar_layout;
                AppBarLayout appBar = (AppBarLayout) AppHelpers.findViewByIdDeep(R.id.appbar_layout, view);
                if (appBar == null) {
                    break bind;
                }
                missingId = R.id.section_ad_container;
                View emptyLayout = AppHelpers.findViewByIdDeep(R.id.section_ad_container, view);
                if (emptyLayout == null) {
                    break bind;
                }
                LayoutBinding emptyBinding = new LayoutBinding((LinearLayout) emptyLayout, 11);
                missingId = R.id.empty_playlist_layout;
                View headerLayout = AppHelpers.findViewByIdDeep(R.id.empty_playlist_layout, view);
                if (headerLayout == null) {
                    break bind;
                }
                // Missing views inside the header are reported with the header's resources
                AppCompatTextView addButton = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.btn_add_songs, headerLayout);
                if (addButton == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(headerLayout.getResources().getResourceName(R.id.btn_add_songs)));
                }
                if ((AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.tv_empty_tip, headerLayout) == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(headerLayout.getResources().getResourceName(R.id.tv_empty_tip)));
                }
                LayoutBinding headerInfo = new LayoutBinding((LinearLayout) headerLayout, false, addButton, 14);
                missingId = R.id.header_back;
                // Views are fetched from the whole inflated tree, while the two header children
                // above were searched only inside headerLayout.
                AppCompatImageView playButton = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.header_back, view);
                if (playButton == null) {
                    break bind;
                }
                missingId = R.id.header_layout;
                if ((LinearLayout) AppHelpers.findViewByIdDeep(R.id.header_layout, view) == null) {
                    break bind;
                }
                missingId = R.id.header_more;
                AppCompatImageView loadingView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.header_more, view);
                if (loadingView == null) {
                    break bind;
                }
                missingId = R.id.header_recycle;
                View sortButtonsView = AppHelpers.findViewByIdDeep(R.id.header_recycle, view);
                if (sortButtonsView == null) {
                    break bind;
                }
                a_2 sortButtons = a_2.d(sortButtonsView);
                missingId = R.id.header_title;
                AppCompatTextView headerDescription = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.header_title, view);
                if (headerDescription == null) {
                    break bind;
                }
                missingId = R.id.pag_view;
                PAGView emptyView = (PAGView) AppHelpers.findViewByIdDeep(R.id.pag_view, view);
                if (emptyView == null) {
                    break bind;
                }
                missingId = R.id.permission_layout;
                View includeView = AppHelpers.findViewByIdDeep(R.id.permission_layout, view);
                if (includeView == null) {
                    break bind;
                }
                IncludeBinding includeBinding = IncludeBinding.bind(includeView);
                missingId = R.id.playlist_cover;
                AppCompatImageView coverImage = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.playlist_cover, view);
                if (coverImage == null) {
                    break bind;
                }
                missingId = R.id.playlist_collapsing;
                if ((CollapsingToolbarLayout) AppHelpers.findViewByIdDeep(R.id.playlist_collapsing, view) == null) {
                    break bind;
                }
                missingId = R.id.playlist_sub_title;
                AppCompatTextView secondaryText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.playlist_sub_title, view);
                if (secondaryText == null) {
                    break bind;
                }
                missingId = R.id.playlist_title;
                AppCompatTextView primaryText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.playlist_title, view);
                if (primaryText == null) {
                    break bind;
                }
                missingId = R.id.recyclerview;
                RecyclerView recyclerView = (RecyclerView) AppHelpers.findViewByIdDeep(R.id.recyclerview, view);
                if (recyclerView == null) {
                    break bind;
                }
                missingId = R.id.sub_title;
                AppCompatTextView countText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.sub_title, view);
                if (countText == null) {
                    break bind;
                }
                missingId = R.id.title;
                AppCompatTextView toolbarTitle = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, view);
                if (toolbarTitle == null) {
                    break bind;
                }
                // Reached only when every lookup succeeded, so a non-null binding means all
                // required views exist.
                binding = new PlaylistSubBinding((ConstraintLayout) view, appBar, emptyBinding, headerInfo,
                        playButton, loadingView, sortButtons, headerDescription, emptyView, includeBinding,
                        coverImage, secondaryText, primaryText, recyclerView, countText, toolbarTitle);
            }
            // If, for example, header_title were absent, missingId would hold R.id.header_title
            // and the message would carry that resource name.
            if (binding == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId)));
            }
        }

        // Listeners are set on every call, including when the binding is reused.
        binding.playButton.setOnClickListener(this);
        binding.loadingView.setOnClickListener(this);
        ((AppCompatTextView) binding.headerInfo.addButton).setOnClickListener(this);

        // On the first call songAdapter is still null here, so the count reads 0; on a later call
        // it uses the kept list, so 12 songs formats home_sync_count with "12".
        BaseAdapter countAdapter = songAdapter;
        int songCount = countAdapter != null ? countAdapter.items.size() : 0;
        binding.countText.setText(String.format(getString(R.string.home_sync_count), String.valueOf(songCount)));
        // The description fills both the large header title and the toolbar title.
        binding.headerDescription.setText(playlist.description);
        binding.toolbarTitle.setText(playlist.description);

        // Adapters are created only once, so their items outlive the view.
        if (songAdapter == null) {
            songAdapter = new SongListAdapter(getContext());
            songAdapter.hasMiniPlayer = false;
            songAdapter.source = origin;
            songAdapter.playlist = playlist;
        }

        if (suggestionAdapter == null) {
            suggestionAdapter = new MusicListAdapter(getContext(), 1);
            suggestionAdapter.query = origin;
            suggestionAdapter.clickHandler = new SongSelectCallback(this);
        }

        if (headerAdapter == null) {
            headerAdapter = new NativeAdAdapter(getContext(), 1);
        }

        // Section order matters: for raw sort order 4 the footer ad adapter sits between the
        // header and the songs; otherwise the header is followed directly by the songs.
        if (concatAdapter == null) {
            if (playlist.sortOrder == 4) {
                footerAdapter = new NativeAdAdapter(getContext(), 2);
                footerAdapter.clickHandler = new AddSongsCallback(this);
                concatAdapter = new ConcatAdapter(headerAdapter, footerAdapter, songAdapter);
            } else {
                concatAdapter = new ConcatAdapter(headerAdapter, songAdapter);
            }

            RecyclerView recyclerView = binding.recyclerView;
            getActivity();
            // The column count comes from an integer resource, so it can differ between device
            // configurations.
            int spanCount = getResources().getInteger(R.integer.home_grid_span);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
            binding.recyclerView.setAdapter(concatAdapter);
        }

        // Receives each vertical offset change of the collapsing app bar.
        LoadingStateObserver mObserver = new LoadingStateObserver(this, 1);
        binding.appBar.addOnOffsetChangedListener(mObserver);

        ((LinearLayoutCompat) binding.sortButtons.v).setOnClickListener(this);
        ((LinearLayoutCompat) binding.sortButtons.w).setOnClickListener(this);

        // Set after the adapter is sure to exist and on every call, so both a new and a reused
        // adapter get these handlers.
        songAdapter.clickHandler = new PlaySongCallback(this);
        songAdapter.loadListener = new PlaylistLoadCallback(this);

        // The branch is picked from ParcelEnumMapper.mapSortOrder, not from the raw sortOrder used
        // for the footer check above.
        if (playlist != null) {
            int sortOrder = ParcelEnumMapper.mapSortOrder(playlist.sortOrder);
            switch (sortOrder) {
                case 0: {
                    // Any exception while starting the cover loads is only logged, so the song
                    // load after the try still runs.
                    try {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(R.mipmap.home_playlist_type_1)
                                .apply(new RequestOptions()
                                        .transform(new CenterCrop(),
                                                new RoundedCorners(ScreenMetrics.dpToPx(4.0F))))
                                .error(R.mipmap.home_card_placeholder))
                                .placeholder(R.drawable.home_card_error))
                                .into(binding.coverImage);
                        // The second load blurs the same artwork with BlurTransformation(10)
                        // through the application context with a 30000 ms timeout and hands the
                        // result to CoverCallback instead of a view; each branch passes its own
                        // int to CoverCallback.
                        RequestBuilder request = ((RequestBuilder) Glide.with(getContext().getApplicationContext())
                                .load(R.mipmap.home_playlist_type_1)
                                .timeout(30000))
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(10)));
                        request.into(new CoverCallback(this, 8));
                    } catch (Exception e) {
                        Log.e("weezer_music", e.getMessage(), e);
                    }
                    // The list is emptied before the background task is subscribed, so it stays
                    // empty until the callbacks run
                    songAdapter.clear();
                    getContext();
                    SongPageCallback likeSongCallback = new SongPageCallback(this, 2);
                    // BackgroundTask(1) runs on the io scheduler; its result or error reaches
                    // likeSongCallback on the main thread through the doOnSuccess and doOnError
                    // hooks, and MediaHandler consumes both outcomes at the end of the chain.
                    BackgroundTask task = new BackgroundTask(1);
                    Single<Object> source = Single.fromCallable(task).subscribeOn(Schedulers.io());
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    Single<Object> observed = source.observeOn(mainScheduler);
                    Single<Object> chain2 = observed.doOnError(new CallbackResultConsumer(likeSongCallback, 3)::accept);
                    Single<Object> chain3 = chain2.doOnSuccess(new CallbackResultConsumer(likeSongCallback, 4)::accept);
                    // Adding the disposable lets onDestroy cancel the load if the fragment goes
                    // away first.
                    disposables.add(chain3.subscribe(new MediaHandler(11)::accept, new MediaHandler(11)::accept));
                    break;
                }
                case 1: {
                    try {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(R.mipmap.home_playlist_type_2)
                                .apply(new RequestOptions()
                                        .transform(new CenterCrop(),
                                                new RoundedCorners(ScreenMetrics.dpToPx(4.0F))))
                                .error(R.mipmap.home_card_placeholder))
                                .placeholder(R.drawable.home_card_error))
                                .into(binding.coverImage);

                        RequestBuilder request = ((RequestBuilder) Glide.with(getContext().getApplicationContext())
                                .load(R.mipmap.home_playlist_type_2)
                                .timeout(30000))
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(10)));
                        request.into(new CoverCallback(this, 7));
                    } catch (Exception e) {
                        Log.e("weezer_music", e.getMessage(), e);
                    }
                    String[] permissions;
                    // From API 33, audio access needs READ_MEDIA_AUDIO; older versions use
                    // READ_EXTERNAL_STORAGE. showAddSongsFragment builds the same array.
                    if (Build.VERSION.SDK_INT >= 33) {
                        permissions = new String[]{android.Manifest.permission.READ_MEDIA_AUDIO};
                    } else {
                        permissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE};
                    }
                    // With the permission already held, the local songs load at once; otherwise
                    // the permission request starts and its result goes to
                    // PlaylistPermissionCallback.
                    if (PermissionHelper.hasPermissions(getContext(), permissions)) {
                        loadLocalSongs();
                        break;
                    }
                    showAddSongsFragment();
                    break;
                }
                case 2: {
                    try {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(R.mipmap.home_playlist_type_3)
                                .apply(new RequestOptions()
                                        .transform(new CenterCrop(),
                                                new RoundedCorners(ScreenMetrics.dpToPx(4.0F))))
                                .error(R.mipmap.home_card_placeholder))
                                .placeholder(R.drawable.home_card_error))
                                .into(binding.coverImage);

                        RequestBuilder request = ((RequestBuilder) Glide.with(getContext().getApplicationContext())
                                .load(R.mipmap.home_playlist_type_3)
                                .timeout(30000))
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(10)));
                        request.into(new CoverCallback(this, 0));
                    } catch (Exception e) {
                        Log.e("weezer_music", e.getMessage(), e);
                    }
                    // This branch starts two independent loads, the suggestions and the list from
                    // BackgroundTask(4), each reporting to its own callback.
                    loadSuggestion();

                    getContext();
                    PlaylistLoadCallback mostPlayCallback = new PlaylistLoadCallback(this);
                    BackgroundTask task4 = new BackgroundTask(4);
                    Single<Object> source4 = Single.fromCallable(task4).subscribeOn(Schedulers.io());
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    Single<Object> observed4 = source4.observeOn(mainScheduler);
                    Single<Object> chain4 = observed4.doOnError(new CallbackResultConsumer(mostPlayCallback, 0)::accept);
                    Single<Object> chain5 = chain4.doOnSuccess(new CallbackResultConsumer(mostPlayCallback, 1)::accept);
                    disposables.add(chain5.subscribe(new MediaHandler(11)::accept, new MediaHandler(11)::accept));
                    break;
                }
                case 3: {
                    // The cover is read from the database first; then loadingView is shown and the
                    // list is cleared before the songs are queried.
                    loadOwnPlaylistCover();
                    binding.loadingView.setVisibility(View.VISIBLE);
                    songAdapter.clear();
                    getContext();
                    SongPageCallback playlistSongsCallback = new SongPageCallback(this, 0);
                    // PlaylistMusicCallable receives the playlist, so the query runs for this
                    // playlist's entries.
                    Single<Object> songsSource = Single.fromCallable(new PlaylistMusicCallable(playlist, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    Single<Object> songsChain = songsSource.doOnError(new CallbackResultConsumer(playlistSongsCallback, 3)::accept).doOnSuccess(new CallbackResultConsumer(playlistSongsCallback, 4)::accept);
                    disposables.add(songsChain.subscribe(new MediaHandler(11)::accept, new MediaHandler(11)::accept));
                    break;
                }
                case 4: {
                    try {
                        // The cover is chosen by playlist name: two specific names get their own
                        // artwork and any other name gets the default.
                        String playlistName = this.playlist.name;
                        int coverImageResId;
                        switch (playlistName) {
                            case "PLgzTt0k8mXzEk586ze4BjvDXR7c-TUSnx":
                                coverImageResId = R.mipmap.home_chart_cover_b;
                                break;
                            case "PLOHoVaTp8R7dqEEhhaOG7yfDoj_y2BrZ4":
                                coverImageResId = R.mipmap.home_chart_cover_a;
                                break;
                            default:
                                coverImageResId = R.mipmap.home_chart_cover_default;
                                break;
                        }
                        // The blurred copy goes to CoverCallback; the sharp rounded copy into
                        // coverImage follows after the same name lookup.
                        RequestBuilder request = ((RequestBuilder) Glide.with(getContext().getApplicationContext())
                                .load(coverImageResId)
                                .timeout(30000))
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(10)));
                        request.into(new CoverCallback(this, 3));

                        // The lookup repeats for the sharp cover and yields the same resource as
                        // above.
                        playlistName = this.playlist.name;
                        switch (playlistName) {
                            case "PLgzTt0k8mXzEk586ze4BjvDXR7c-TUSnx":
                                coverImageResId = R.mipmap.home_chart_cover_b;
                                break;
                            case "PLOHoVaTp8R7dqEEhhaOG7yfDoj_y2BrZ4":
                                coverImageResId = R.mipmap.home_chart_cover_a;
                                break;
                            default:
                                coverImageResId = R.mipmap.home_chart_cover_default;
                                break;
                        }
                        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                                .load(coverImageResId)
                                .apply(new RequestOptions()
                                        .transform(new CenterCrop(),
                                                new RoundedCorners(ScreenMetrics.dpToPx(4.0F))))
                                .error(R.mipmap.home_card_placeholder))
                                .placeholder(R.drawable.home_card_error))
                                .into(binding.coverImage);
                    } catch (Exception e) {
                        Log.e("weezer_music", e.getMessage(), e);
                    }

                    String playlistName = this.playlist.name;
                    // Names listed in PlaylistIds get the chart title with a region code as
                    // subtitle; other playlists show their description with a generic subtitle.
                    if (PlaylistIds.ids.contains(playlistName)) {
                        binding.primaryText.setText(getString(R.string.pages_top_chart_title));
                        TextView secondaryText = binding.secondaryText;
                        String mNeedRegion = com.smaato.sdk.core.remoteconfig.publisher.b_2.l().n();
                        // Two-letter country code shown as its three-letter form
                        switch (mNeedRegion) {
                            case "BR":
                                mNeedRegion = "BRA";
                                break;
                            case "ID":
                                mNeedRegion = "IDN";
                                break;
                            case "IN":
                                mNeedRegion = "IND";
                                break;
                            case "MX":
                                mNeedRegion = "MEX";
                                break;
                            case "PH":
                                mNeedRegion = "PHL";
                                break;
                            // Any code not listed, for example "DE", falls back to "USA".
                            default:
                                mNeedRegion = "USA";
                                break;
                        }
                        secondaryText.setText(mNeedRegion);
                    } else {
                        binding.primaryText.setText(playlist.description);
                        binding.secondaryText.setText(this.getString(R.string.pages_playlist_subtitle));
                    }

                    // Fetches only when the kept adapter is empty, so coming back to a page that
                    // already holds songs does not fetch again.
                    if (songAdapter.items.size() == 0) {
                        Analytics.logExposure(binding.emptyView);
                        MultiTypeCallback playlistLoadCallback = new MultiTypeCallback(this, 15);
                        // MusicFetchTask gets the current pageToken and the playlist name as its
                        // lookup key; results go to a MultiTypeCallback on the main thread.
                        MusicFetchTask fetchTask = new MusicFetchTask(this.pageToken, this.playlist.name, 4);
                        Single<Object> fetchSource = Single.fromCallable(fetchTask).subscribeOn(Schedulers.io());
                        Scheduler mainScheduler = AndroidSchedulers.mainThread();
                        Single<Object> fetchObserved = fetchSource.observeOn(mainScheduler);
                        Single<Object> fetchChain2 = fetchObserved.doOnError(new CallbackResultConsumer(playlistLoadCallback, 18)::accept);
                        Single<Object> fetchChain3 = fetchChain2.doOnSuccess(new CallbackResultConsumer(playlistLoadCallback, 19)::accept);
                        disposables.add(fetchChain3.subscribe(new MediaHandler(11)::accept, new MediaHandler(11)::accept));
                    }
                    break;
                }
                case 6:
                case 7:
                case 8: {
                    try {
                        // Both the blurred header and the rounded cover come from the playlist's
                        // remote coverUrl.
                        RequestBuilder request = ((RequestBuilder) Glide.with(getContext().getApplicationContext())
                                .load(playlist.coverUrl)
                                .timeout(30000))
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(10)));
                        request.into(new CoverCallback(this, 2));

                        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                                .load(playlist.coverUrl)
                                .apply(new RequestOptions()
                                        .transform(new CenterCrop(),
                                                new RoundedCorners(ScreenMetrics.dpToPx(4.0F))))
                                .placeholder(R.drawable.home_card_error))
                                .error(R.mipmap.home_card_placeholder))
                                .into(binding.coverImage);
                    } catch (Exception e) {
                        Log.e("weezer_music", e.getMessage(), e);
                    }
                    // The first page is fetched only for an empty list; LoadMoreScrollListener is
                    // then attached to watch the list's scrolling.
                    if (songAdapter.items.size() == 0) {
                        Analytics.logExposure(binding.emptyView);
                        loadFetchSongs();
                    }
                    binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
                    break;
                }
                case 9: {
                    try {
                        RequestBuilder request = ((RequestBuilder) Glide.with(getContext().getApplicationContext())
                                .load(playlist.coverUrl)
                                .timeout(30000))
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(10)));
                        request.into(new CoverCallback(this, 1));

                        ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                                .load(playlist.coverUrl)
                                .apply(new RequestOptions()
                                        .transform(new CenterCrop(),
                                                new RoundedCorners(ScreenMetrics.dpToPx(4.0F))))
                                .placeholder(R.drawable.home_card_error))
                                .error(R.mipmap.home_card_placeholder))
                                .into(binding.coverImage);
                    } catch (Exception e) {
                        Log.e("weezer_music", e.getMessage(), e);
                    }
                    if (songAdapter.items.size() == 0) {
                        Analytics.logExposure(binding.emptyView);
                        // Same fetch as the chart branch, but its results go to a
                        // SongSelectCallback.
                        SongSelectCallback customLoadCallback = new SongSelectCallback(this);
                        MusicFetchTask customFetchTask = new MusicFetchTask(this.pageToken, this.playlist.name, 4);
                        Single<Object> customFetchSource = Single.fromCallable(customFetchTask).subscribeOn(Schedulers.io());
                        Scheduler mainScheduler = AndroidSchedulers.mainThread();
                        Single<Object> customFetchObserved = customFetchSource.observeOn(mainScheduler);
                        Single<Object> customFetchChain2 = customFetchObserved.doOnError(new CallbackResultConsumer(customLoadCallback, 18)::accept);
                        Single<Object> customFetchChain3 = customFetchChain2.doOnSuccess(new CallbackResultConsumer(customLoadCallback, 19)::accept);
                        disposables.add(customFetchChain3.subscribe(new MediaHandler(11)::accept, new MediaHandler(11)::accept));
                    }
                    break;
                }
                // Any other mapped value loads no cover and no songs.
                default:
                    break;
            }
        }

        ((MainActivity) getActivity()).showBottomView(false);
        // The kept binding's root is returned, so a reused binding hands back the same view tree.
        return binding.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate; clearing disposables then cancels any load
        // still running, so its callbacks do not fire afterwards.
        PlayManager.getInstance().removeListener(playerListener);
        if (dbListener != null) {
            DbController.getInstance().removeMusicChangeListener(dbListener);
        }
        if (adListener != null) {
            AdManager.getInstance().removeCallback(adListener);
        }
        disposables.clear();
    }

    /**
     * Dispatches on the clicked view's id; each branch ends the method, so one click runs only one
     * action.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();

        // Refreshes the player bar before handing the back press to the activity.
        if (id == R.id.header_back) {
            ((MainActivity) getActivity()).refreshPlayerBar();
            ((MainActivity) getActivity()).onBackPressed();
            return;
        } else if (id == R.id.play_all) {
            // An empty or null list plays nothing, but the interstitial below is still requested
            // either way.
            ArrayList songs = songAdapter.items;
            if (songs != null && songs.size() > 0) {
                // The player's lastSearchKey takes the playlist description before the queue is
                // replaced.
                PlayManager.getInstance().lastSearchKey = playlist.description;

                // The queue starts at index 0 with the whole list, and the first song is passed to
                // onPlaySong for click logging.
                PlayManager.getInstance().setPlaylist(0, songAdapter.items);
                onPlaySong((MusicData) songAdapter.items.get(0));
                songAdapter.refresh();
                Analytics.logEvent("playlist_order_and");
            }
            AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(13));
            return;
        } else if (id == R.id.player_random) {
            // Same guard as play-all; the ad request below also runs for an empty list.
            ArrayList songs = songAdapter.items;
            if (songs != null && songs.size() > 0) {
                PlayManager.getInstance().lastSearchKey = playlist.description;

                // shufflePlay gets the list in its current order; the click log still names
                // items.get(0), the first song as shown on screen.
                PlayManager.getInstance().shufflePlay(songAdapter.items);
                onPlaySong((MusicData) songAdapter.items.get(0));
                songAdapter.refresh();
                Analytics.logEvent("playlist_shuffle_and");
            }
            AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdCallback(14));
            return;
        } else if (id == R.id.header_more) {

            ExpandedBottomSheetDialog dialog = new ExpandedBottomSheetDialog(getContext(), R.style.BottomSheetDialogStyle);
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded.
            dialog.getBehavior().setState(3);
            x1_2 popBinding = x1_2.g(LayoutInflater.from(getContext()));
            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .load(playlist.coverUrl)
                    .timeout(30000))
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(),
                                    new RoundedCorners(ScreenMetrics.dpToPx(8.0F))))
                    .error(R.mipmap.home_card_placeholder))
                    .into((AppCompatImageView) popBinding.w);
            ((AppCompatTextView) popBinding.y).setText(playlist.description);

            ((LinearLayoutCompat) popBinding.u).setOnClickListener(new DialogCloseClickListener(dialog, 7));
            ((LinearLayoutCompat) popBinding.z).setOnClickListener(new PlaylistMenuClickListener(this, dialog, 0));
            ((LinearLayoutCompat) popBinding.v).setOnClickListener(new PlaylistMenuClickListener(this, dialog, 1));

            // Content is set only after every listener is wired, then the sheet is shown.
            dialog.setContentView((ConstraintLayout) popBinding.n);
            dialog.show();

            Analytics.logEvent("playlist_more_and");
            return;
        } else if (id == R.id.btn_add_songs) {
            // Opens AddToPlaylistFragment on the same playlist, passed under the argument key that
            // onCreate reads.
            MainActivity activity = (MainActivity) getActivity();
            AddToPlaylistFragment fragment = new AddToPlaylistFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("PlaylistData.PlaylistData", playlist);
            fragment.setArguments(bundle);
            activity.addFragment(fragment, "playlist_add_songs_fragment_tag");
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The current flags are saved before being replaced so onStop can restore them; the new
        // flags let the layout draw under a transparent status bar.
        View decorView = getActivity().getWindow().getDecorView();
        sysBarVis = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Restores the flags saved in onStart and resets the status bar to the background_main
        // color, so it relies on onStart having run first.
        View decorView = getActivity().getWindow().getDecorView();
        decorView.setSystemUiVisibility(sysBarVis);
        getActivity().getWindow().setStatusBarColor(getContext().getColor(R.color.background_main));
    }

    public final void loadFetchSongs() {
        // Raised before the request starts and not lowered anywhere in this method.
        loading = true;
        String playlistId = this.playlist.name;
        String token = this.pageToken;
        // The fetch runs on the io scheduler with the current token and playlist name, and its
        // outcome reaches a PlaySongCallback on the main thread.
        PlaySongCallback fetchSongsCallback = new PlaySongCallback(this);
        MusicFetchTask fetchTask = new MusicFetchTask(token, playlistId, 1);
        Single<Object> fetchSource = Single.fromCallable(fetchTask).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Single<Object> fetchObserved = fetchSource.observeOn(mainScheduler);
        Single<Object> fetchChain2 = fetchObserved.doOnError(new CallbackResultConsumer(fetchSongsCallback, 0)::accept);
        Single<Object> fetchChain3 = fetchChain2.doOnSuccess(new CallbackResultConsumer(fetchSongsCallback, 13)::accept);
        disposables.add(fetchChain3.subscribe(new MediaHandler(11)::accept, new MediaHandler(11)::accept));
    }

    /**
     * Fetches suggestions through BackgroundTask(2) off the main thread and delivers them to an
     * AddSongsCallback; the offline branch of onCreateView calls it.
     */
    public final void loadSuggestion() {
        getContext();
        AddSongsCallback suggestionCallback = new AddSongsCallback(this);
        BackgroundTask task2 = new BackgroundTask(2);
        Single<Object> suggestionSource = Single.fromCallable(task2).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Single<Object> suggestionObs = suggestionSource.observeOn(mainScheduler);
        Single<Object> suggestionChain = suggestionObs.doOnError(new CallbackResultConsumer(suggestionCallback, 6)::accept);
        Single<Object> suggestionResultChain = suggestionChain.doOnSuccess(new CallbackResultConsumer(suggestionCallback, 7)::accept);
        disposables.add(suggestionResultChain.subscribe(new MediaHandler(11)::accept, new MediaHandler(11)::accept));
    }

    /**
     * Reads local audio through MusicListCallable on the io scheduler; onCreateView calls it once
     * the permission check passes, and the result goes to a SongPageCallback.
     */
    public final void loadLocalSongs() {
        Context context = getContext();
        SongPageCallback localSongsCallback = new SongPageCallback(this, 1);
        MusicListCallable localTask = new MusicListCallable(context, 3);
        Single<Object> localSource = Single.fromCallable(localTask).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Single<Object> localObserved = localSource.observeOn(mainScheduler);
        Single<Object> localChain = localObserved.doOnError(new CallbackResultConsumer(localSongsCallback, 0)::accept);
        Single<Object> localResultChain = localChain.doOnSuccess(new CallbackResultConsumer(localSongsCallback, 1)::accept);
        disposables.add(localResultChain.subscribe(new MediaHandler(11)::accept, new MediaHandler(11)::accept));
    }

    // Loads the cover saved for a user playlist, falling back to the default artwork
    public final void loadOwnPlaylistCover() {
        // Looks up the database row whose id equals playlist.id and copies its thumbnail URL into
        // the playlist, so later readers such as the more-menu sheet see it; any exception during
        // lookup or loading is logged and leaves the cover unset.
        try {
            PlaylistInfo info = DbController.getInstance().playlistInfoDao.queryBuilder()
                    .where(PlaylistInfoDao.Properties.Id.eq(playlist.id)).unique();
            playlist.coverUrl = info.thumbnailUrl;
            // A null or empty URL shows the bundled placeholder art, blurred for the header as
            // well, and the method returns early.
            if (StringUtils.isNullOrEmpty(playlist.coverUrl)) {
                ((RequestBuilder) Glide.with(getContext()).load(R.mipmap.home_card_placeholder)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(),
                                        new RoundedCorners(ScreenMetrics.dpToPx(4.0F))))
                        .placeholder(R.drawable.home_card_error))
                        .into(binding.coverImage);
                RequestBuilder request = ((RequestBuilder) ((RequestBuilder) Glide.with(getContext().getApplicationContext())
                        .load(R.mipmap.home_card_placeholder)
                        .timeout(30000))
                        .error(R.mipmap.home_card_placeholder))
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(10)));
                request.into(new CoverCallback(this, 5));
                return;
            }
            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(playlist.coverUrl)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(),
                                    new RoundedCorners(ScreenMetrics.dpToPx(4.0F))))
                    .placeholder(R.drawable.home_card_error))
                    .error(R.mipmap.home_card_placeholder))
                    .into(binding.coverImage);
            // The blurred header load also falls back to the placeholder on error, like the sharp
            // one above it.
            RequestBuilder request = ((RequestBuilder) ((RequestBuilder) Glide.with(getContext().getApplicationContext())
                    .load(playlist.coverUrl)
                    .timeout(30000))
                    .error(R.mipmap.home_card_placeholder))
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(10)));
            request.into(new CoverCallback(this, 6));
        } catch (Exception e) {
            Log.e("weezer_music", e.getMessage(), e);
        }
    }

    /**
     * Maps the playlist kind to the list type used in click analytics; a value with no case, such
     * as 9, logs nothing.
     */
    public final void onPlaySong(MusicData musicData) {
        switch (ParcelEnumMapper.mapSortOrder(playlist.sortOrder)) {
            case 0:
                logMusicClick(musicData, "likelist");
                return;
            case 1:
                logMusicClick(musicData, "local");
                return;
            case 2:
                logMusicClick(musicData, "offline_list");
                return;
            case 3:
                logMusicClick(musicData, "ownlist");
                return;
            case 4:
                logMusicClick(musicData, "rank");
                return;
            case 5:
                logMusicClick(musicData, "import_playlist");
                return;
            case 6:
            case 7:
            case 8:
                logMusicClick(musicData, "playlist");
                return;
            default:
                return;
        }
    }

    /**
     * Logs only for a non-empty origin, matching case-insensitively: "Home" becomes
     * "h_detail_playlist", "SEARCH" becomes "s_detail_playlist", and any other value, for example
     * "library", passes through unchanged.
     */
    public final void logMusicClick(MusicData musicData, String listType) {
        String fromSource = origin;

        if (!StringUtils.isNullOrEmpty(fromSource)) {
            if ("home".equalsIgnoreCase(fromSource)) {
                fromSource = "h_detail_playlist";
            } else if ("search".equalsIgnoreCase(fromSource)) {
                fromSource = "s_detail_playlist";
            }
            Analytics.logMusicClick(musicData, listType, fromSource);
        }
    }

    /**
     * Builds the SDK-dependent audio permission array and launches the permission request; the
     * grant result goes to PlaylistPermissionCallback.
     */
    public final void showAddSongsFragment() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = new String[]{android.Manifest.permission.READ_MEDIA_AUDIO};
        } else {
            permissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE};
        }

        requestPermissionLauncher.launch(permissions);
    }
}
