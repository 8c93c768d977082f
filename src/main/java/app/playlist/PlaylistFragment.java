/*
 * Drives the library page: three count rows for offline, liked and local tracks, the user's
 * playlist list, a header and a page banner ad. onCreateView builds or reuses a view binding,
 * resets the counts to zero, and then starts background loads. Their results come back on the main
 * thread to CountCallback, LocalCountCallback and a playlist observer, which write into the
 * binding. Every load subscription goes into one CompositeDisposable that onDestroy clears, and
 * onDestroy also removes the listeners registered in onCreate. refreshAd chooses between hiding
 * the ad area, showing an ad that is already loaded, and asking the shared page-banner loader for
 * one.
 */
package app.playlist;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import app.media.bundle.MediaHandler;

import app.music.player.PurchaseManager;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import album.AdCallback;
import ads.callback.AdManager;
import ads.callback.PriorityAdLoader;
import analytics.Analytics;
import base.BaseFragment;
import app.purchase.BillingListener;
import app.callback.MultiTypeCallback;
import app.callback.PlaylistListAdapter;
import app.collection.PlaylistDataChangeListener;
import app.db.DbController;
import listeners.DownloadStatusListener;
import app.music.BackgroundTask;
import app.music.CallbackResultConsumer;
import app.music.MusicListCallable;
import app.music.binding.RecyclerLayoutBinding;
import app.music.task.DownloadUtils;
import app.player.sheet.ResultHandler;
import app.async.MultiBinding;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import analytics.Analytics;
import rx.single.CallableSingle;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import app.util2.AppHelpers;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.ui.MainActivity;

public class PlaylistFragment extends BaseFragment {
    /**
     * Null until onCreateView builds it. The count callbacks check it before writing, and
     * showNativeAd relies on its catch block instead.
     */
    public RecyclerLayoutBinding binding;
    /**
     * Created and registered with DbController only once, in onCreate; onDestroy removes this same
     * instance.
     */
    public DownloadStatusListener dataChangeListener;
    public PlaylistDataChangeListener playlistDataChangeListener;
    /**
     * Built lazily by loadPlaylists and then kept, so later calls reuse it and its RecyclerView
     * setup.
     */
    public PlaylistListAdapter playlistModelListAdapter;
    /**
     * Collects every background load started here, so that a single clear in onDestroy stops all
     * of them.
     */
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public final BillingListener bottomSheetDescriptionListener = new BillingListener(this, 2);
    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created.
     */
    final ActivityResultLauncher storagePermissionResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiTypeCallback(this, 14));
    /**
     * Added to AdManager in onCreate and removed from it in onDestroy.
     */
    public final AdCallback premiumContentCallback = new AdCallback(10);
    /**
     * Added to 3 for the library_expose_and event; at its initial 0 the value sent is "3".
     */
    public int pageOffset = 0;

    /**
     * 弹出歌单插屏广告
     */
    public static void openPlaylistInterstitial(PlaylistFragment playlistFragment, PlaylistData playlistData, String from) {
        ((MainActivity) playlistFragment.getActivity()).openPlaylistFragment(playlistData, from);
        // The playlist screen is opened before the ad request, so navigation does not wait on the
        // ad. The host activity must be MainActivity, or the cast above throws.
        AdManager.getInstance().showPlayAd("playlist_interstitial_ad", new AdCallback(11));
    }

    public final void loadOfflineCount(boolean logEnabled) {
        getContext();
        CountCallback countCallback = new CountCallback(this, logEnabled, 0);
        // The task runs on the io scheduler, and its result is moved to the main thread before
        // either peek runs, because CountCallback writes to views.
        BackgroundTask task = new BackgroundTask(2);
        Single<Object> ioSource = new CallableSingle(task).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Single<Object> mainSource = ioSource.observeOn(mainScheduler);
        // The consumer built with 6 is attached to errors and the one built with 7 to successes;
        // both wrap the same CountCallback.
        CallbackResultConsumer resultConsumer = new CallbackResultConsumer(countCallback, 6);
        Single<Object> resultPeek = mainSource.doOnError(resultConsumer::accept);
        CallbackResultConsumer errorConsumer = new CallbackResultConsumer(countCallback, 7);
        Single<Object> errorPeek = resultPeek.doOnSuccess(errorConsumer::accept);
        MediaHandler fallback = new MediaHandler(11);
        // MediaHandler(11) receives the final success or error, so an error is consumed here and
        // not passed to RxJava's global error handler.
        Disposable subscription = errorPeek.subscribe(fallback::accept, fallback::accept);
        // Tracked so that onDestroy can dispose it if the load is still pending.
        this.compositeDisposable.add(subscription);
    }

    /**
     * Uses the same pipeline as loadOfflineCount, but with BackgroundTask(1), CountCallback mode 1
     * for the liked row, and consumers built with 3 and 4.
     */
    public final void loadLikeCount(boolean logEnabled) {
        getContext();
        CountCallback countCallback = new CountCallback(this, logEnabled, 1);
        BackgroundTask task = new BackgroundTask(1);
        Single<Object> ioSource = new CallableSingle(task).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Single<Object> mainSource = ioSource.observeOn(mainScheduler);
        CallbackResultConsumer resultConsumer = new CallbackResultConsumer(countCallback, 3);
        Single<Object> resultPeek = mainSource.doOnError(resultConsumer::accept);
        CallbackResultConsumer errorConsumer = new CallbackResultConsumer(countCallback, 4);
        Single<Object> errorPeek = resultPeek.doOnSuccess(errorConsumer::accept);
        MediaHandler fallback = new MediaHandler(11);
        Disposable subscription = errorPeek.subscribe(fallback::accept, fallback::accept);
        this.compositeDisposable.add(subscription);
    }

    public final void loadLocalCount(boolean logEnabled) {
        // Unlike the other two loads, this one passes the context to MusicListCallable and reports
        // to LocalCountCallback, with consumers built with 0 and 1.
        Context context = getContext();
        LocalCountCallback localCountCallback = new LocalCountCallback(this, logEnabled);
        MusicListCallable task = new MusicListCallable(context, 3);
        Single<Object> ioSource = new CallableSingle(task).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Single<Object> mainSource = ioSource.observeOn(mainScheduler);
        CallbackResultConsumer resultConsumer = new CallbackResultConsumer(localCountCallback, 0);
        Single<Object> resultPeek = mainSource.doOnError(resultConsumer::accept);
        CallbackResultConsumer errorConsumer = new CallbackResultConsumer(localCountCallback, 1);
        Single<Object> errorPeek = resultPeek.doOnSuccess(errorConsumer::accept);
        MediaHandler fallback = new MediaHandler(11);
        Disposable subscription = errorPeek.subscribe(fallback::accept, fallback::accept);
        this.compositeDisposable.add(subscription);
    }

    public final void refreshAd() {
        // While the purchase manager is processing, any shown ad is removed and the area is
        // hidden, and no load is started.
        if (PurchaseManager.getInstance().processing) {
            RecyclerLayoutBinding binding = this.binding;
            if (binding != null) {
                binding.adContainer.removeAllViews();
                this.binding.adContainer.setVisibility(View.GONE);
                return;
            }
            return;
        }
        // The loader is a shared AdManager field whose isLoaded and isLoading flags are also reset
        // by showNativeAd.
        PriorityAdLoader priorityAdLoader = AdManager.getInstance().pageBannerLoader;
        if (priorityAdLoader == null) {
            // No loader exists yet, so one is created through a load request.
            AdManager.getInstance().loadPageBannerAd(new ForwardingConsumer(this, 2));
        } else if (priorityAdLoader.isLoaded) {
            // A finished ad is waiting, so it is shown immediately without a new request.
            showNativeAd(AdManager.getInstance().pageBannerLoader.loadedAd);
        } else if (AdManager.getInstance().pageBannerLoader.isLoading) {
            // A load is already running, so its callback is replaced instead of starting a second
            // load.
            AdManager.getInstance().pageBannerLoader.callback = new ForwardingConsumer(this, 0);
        } else {
            // The loader is neither loaded nor loading, for example after showNativeAd has reset
            // both flags, so a fresh load starts.
            AdManager.getInstance().loadPageBannerAd(new ForwardingConsumer(this, 1));
        }
    }

    public final void showNativeAd(Object obj) {
        MultiBinding templateBinding;
        MultiBinding nativeBinding;
        try {
            // Returns early when detached, since every view built below needs a context.
            if (getContext() == null) {
                return;
            }
            // Cleared first so that each call shows a single ad and one privacy icon.
            this.binding.adContainer.removeAllViews();
            if (obj instanceof com.google.android.gms.ads.nativead.NativeAd) {
                // A Google native ad is rendered inside an inflated template view with default
                // styles.
                templateBinding = MultiBinding.inflateTemplateView(getLayoutInflater());
                TemplateView templateView = (TemplateView) templateBinding.secondary;
                templateView.setStyles(new NativeTemplateStyle());
                com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd = (com.google.android.gms.ads.nativead.NativeAd) obj;
                templateView.setNativeAd(unifiedNativeAd);
                this.binding.adContainer.addView(((LinearLayout) templateBinding.root));
            } else {
                if (obj instanceof NativeAd) {
                    NativeAd nativeAd = (NativeAd) obj;
                    // Only express native ads from this SDK are rendered; other NativeAd objects
                    // add no view here.
                    if (nativeAd != null && nativeAd.isNativeExpress()) {
                        nativeBinding = MultiBinding.inflateNativeAdView(getLayoutInflater());
                        ATNativeView aTNativeView = (ATNativeView) nativeBinding.secondary;
                        nativeAd.renderAdContainer(aTNativeView, null);
                        nativeAd.prepare(aTNativeView, new ATNativePrepareExInfo());
                        this.binding.adContainer.addView((ATNativeView) nativeBinding.root);
                    }
                } else {
                    if (obj instanceof MaxNativeAd) {
                        // The MaxNativeAd object itself is not added; the loader's nativeAdView is
                        // added instead.
                        this.binding.adContainer.addView(AdManager.getInstance().pageBannerLoader.nativeAdView);
                    } else if (obj instanceof AdView) {
                        // Banner-type objects are already views and are added as they are.
                        this.binding.adContainer.addView((AdView) obj);
                    } else if (obj instanceof MaxAdView) {
                        this.binding.adContainer.addView((MaxAdView) obj);
                    } else if (obj instanceof ATBannerView) {
                        this.binding.adContainer.addView((ATBannerView) obj);
                    }
                }
            }
            // These steps run for every object type, including one that matched no branch above.
            Analytics.logEvent("ad_expose_pagebanner");
            this.binding.adContainer.setVisibility(View.VISIBLE);
            PriorityAdLoader pageBannerAd = AdManager.getInstance().pageBannerLoader;
            // Clearing both flags marks the ad as used, so the next refreshAd reaches its last
            // branch and requests a new ad.
            pageBannerAd.isLoaded = false;
            pageBannerAd.isLoading = false;
            ImageView imageView = new ImageView(getContext());
            // -2 is WRAP_CONTENT for both width and height.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setImageResource(R.mipmap.pages_ic_privacy);
            // The icon is added after the ad, so it is drawn on top of the ad in the FrameLayout
            // container.
            this.binding.adContainer.addView(imageView);
            imageView.setOnClickListener(new LibraryClickListener(this, 5));
        } catch (Exception e) {
            // Any exception thrown while building the views, including one caused by a null
            // binding, is logged and not rethrown.
            Log.e("mixad", e.getMessage(), e);
        }
    }

    public final void loadPlaylists() {
        // The cover is center-cropped and then given 2dp corners, which are converted to pixels
        // for this screen.
        com.bumptech.glide.Glide.with(getContext()).load(R.mipmap.pages_library_cover).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0f)))).into(this.binding.arrowIcon);
        if (this.playlistModelListAdapter == null) {
            getContext();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // 1 is LinearLayoutManager.VERTICAL.
            layoutManager.setOrientation(1);
            layoutManager.setRecycleChildrenOnDetach(true);

            // Fixed size lets the RecyclerView skip a full relayout when adapter changes do not
            // alter its own size.
            this.binding.list.setHasFixedSize(true);
            this.binding.list.setLayoutManager(layoutManager);
            this.playlistModelListAdapter = new PlaylistListAdapter(getContext());
            this.binding.list.setAdapter(this.playlistModelListAdapter);
            this.binding.list.setNestedScrollingEnabled(false);
            // Set only once, together with the adapter.
            this.playlistModelListAdapter.clickHandler = new ResultHandler(this, 17);
        }

        // Reassigned on every call, unlike clickHandler, which is set only when the adapter is
        // first created.
        this.playlistModelListAdapter.changeListener = new com.google.android.material.button.f_2(this, 22);
        getContext();
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j playlistObserver = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j(this, 18);
        BackgroundTask task = new BackgroundTask(6);
        // This is a Maybe, so if the task returns null the source completes empty and neither
        // observer method runs.
        Maybe<Object> ioSource = Maybe.fromCallable(task).subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Maybe<Object> mainSource = ioSource.observeOn(mainScheduler);
        // Errors reach playlistObserver through doOnError and then the terminal MediaHandler,
        // while successes go directly to playlistObserver.onSuccess.
        Maybe<Object> mapped = mainSource.doOnError(playlistObserver::onError);
        MediaHandler terminal = new MediaHandler(11);
        Disposable subscription = mapped.subscribe(playlistObserver::onSuccess, terminal::accept);
        format.MapFormatter.put(16, subscription);
        this.compositeDisposable.add(subscription);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The null checks keep a repeated onCreate on the same instance from registering a
        // duplicate listener.
        if (this.dataChangeListener == null) {
            this.dataChangeListener = new DownloadStatusListener(this, 7);
            DbController.getInstance().addMusicChangeListener(this.dataChangeListener);
        }
        if (this.playlistDataChangeListener == null) {
            this.playlistDataChangeListener = new PlaylistDataChangeListener(this, 1);
            DbController dbController = DbController.getInstance();
            dbController.dataChangeListeners.add(this.playlistDataChangeListener);
        }
        // Registered per fragment instance, not per view, and paired with the removals in
        // onDestroy.
        AdManager.getInstance().addCallback(this.premiumContentCallback);
        PurchaseManager purchaseManager = PurchaseManager.getInstance();
        BillingListener billingListener = this.bottomSheetDescriptionListener;
        purchaseManager.getClass();
        PurchaseManager.addListener(billingListener);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Log.i("weezer_music", "PlaylistFragment onCreateView.....");
        // The binding is built once, and later onCreateView calls reuse it along with its root
        // view.
        if (this.binding == null) {
            View view = layoutInflater.inflate(R.layout.fragment_library, viewGroup, false);
            // For example, if ps_ad_container and add_playlist_layout are found but
            // add_playlist_icon is not, the block exits with missingId set to add_playlist_icon.
            int missingId = R.id.ps_ad_container;
            // leaves at the first required view that is missing; missingId then names it
            lookup:
            {
                // Each found view is cast to the type the binding expects, so a view of another
                // type throws ClassCastException.
                FrameLayout adContainer = (FrameLayout) AppHelpers.findViewByIdDeep(R.id.ps_ad_container, view);
                if (adContainer == null) {
                    break lookup;
                }
                missingId = R.id.add_playlist_layout;
                LinearLayoutCompat contentRow = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.add_playlist_layout, view);
                if (contentRow == null) {
                    break lookup;
                }
                missingId = R.id.add_playlist_icon;
                AppCompatImageView arrowIcon = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.add_playlist_icon, view);
                if (arrowIcon == null) {
                    break lookup;
                }
                missingId = R.id.section_ad_container;
                LinearLayoutCompat footerRow = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.section_ad_container, view);
                if (footerRow == null) {
                    break lookup;
                }
                missingId = R.id.header_layout;
                View titleBar = AppHelpers.findViewByIdDeep(R.id.header_layout, view);
                if (titleBar == null) {
                    break lookup;
                }
                // the included title bar reports its own missing children
                AppCompatImageView firstIcon = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.header_premium, titleBar);
                if (firstIcon == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(titleBar.getResources().getResourceName(R.id.header_premium)));
                }
                AppCompatImageView secondIcon = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.header_setting, titleBar);
                if (secondIcon == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(titleBar.getResources().getResourceName(R.id.header_setting)));
                }
                AppCompatTextView titleText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.header_title, titleBar);
                if (titleText == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(titleBar.getResources().getResourceName(R.id.header_title)));
                }
                com.smaato.sdk.core.remoteconfig.publisher.b_2 configHolder = new com.smaato.sdk.core.remoteconfig.publisher.b_2(firstIcon, secondIcon, titleText, 13);
                missingId = R.id.library_layout;
                // Checked only for presence; neither this view nor my_playlist_title is stored in
                // the binding.
                if ((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.library_layout, view) == null) {
                    break lookup;
                }
                missingId = R.id.liked_layout;
                LinearLayoutCompat centerRow = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.liked_layout, view);
                if (centerRow == null) {
                    break lookup;
                }
                missingId = R.id.liked_title;
                AppCompatTextView primaryText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.liked_title, view);
                if (primaryText == null) {
                    break lookup;
                }
                missingId = R.id.local_count;
                AppCompatTextView secondaryText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.local_count, view);
                if (secondaryText == null) {
                    break lookup;
                }
                missingId = R.id.my_playlist_recycler;
                RecyclerView list = (RecyclerView) AppHelpers.findViewByIdDeep(R.id.my_playlist_recycler, view);
                if (list == null) {
                    break lookup;
                }
                missingId = R.id.my_playlist_title;
                if ((AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.my_playlist_title, view) == null) {
                    break lookup;
                }
                missingId = R.id.offline_layout;
                LinearLayoutCompat emptyState = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.offline_layout, view);
                if (emptyState == null) {
                    break lookup;
                }
                missingId = R.id.offline_title;
                AppCompatTextView emptyText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.offline_title, view);
                if (emptyText == null) {
                    break lookup;
                }
                missingId = R.id.playlist_local_layout;
                LinearLayoutCompat bottomRow = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.playlist_local_layout, view);
                if (bottomRow == null) {
                    break lookup;
                }
                // The inflated root must itself be a LinearLayoutCompat; it becomes topBar and is
                // the view onCreateView returns.
                LinearLayoutCompat topBar = (LinearLayoutCompat) view;
                this.binding = new RecyclerLayoutBinding(topBar, adContainer, contentRow, arrowIcon, footerRow, configHolder, centerRow, primaryText, secondaryText, list, emptyState, emptyText, bottomRow);
            }
            // The binding is still null only if a break left the block early.
            if (this.binding == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
        ((AppCompatTextView) this.binding.configHolder.w).setText(R.string.pages_library_title);
        ((MainActivity) getActivity()).showBottomView(true);
        ((MainActivity) getActivity()).setPlayerBarVisible(true);
        // All three counts start at "0", so a reused binding does not show stale numbers while the
        // loads below run.
        this.binding.secondaryText.setText(String.format(getContext().getString(R.string.home_sync_count), String.valueOf(0)));
        this.binding.emptyText.setText(String.format(getContext().getString(R.string.home_sync_count), String.valueOf(0)));
        this.binding.primaryText.setText(String.format(getString(R.string.home_sync_count), String.valueOf(0)));
        // Passing false makes each count callback send its analytics event. The results arrive
        // later on the main thread and replace the zeros.
        loadOfflineCount(false);
        loadLikeCount(false);
        loadLocalCount(false);
        loadPlaylists();
        // In blocked countries the offline row is removed from the layout, while footerRow keeps
        // its space but is not drawn.
        if (DownloadUtils.isDownloadBlockedInCountry()) {
            this.binding.emptyState.setVisibility(View.GONE);
            this.binding.footerRow.setVisibility(View.INVISIBLE);
        }
        Analytics.logEventWithValue("library_expose_and", String.valueOf(this.pageOffset + 3));
        ((AppCompatImageView) this.binding.configHolder.u).setOnClickListener(new LibraryClickListener(this, 0));
        // The integer argument tells the shared LibraryClickListener which row or icon was tapped.
        this.binding.centerRow.setOnClickListener(new LibraryClickListener(this, 1));
        this.binding.bottomRow.setOnClickListener(new LibraryClickListener(this, 2));
        // The offline row is the only one handled by DownloadClickListener.
        this.binding.emptyState.setOnClickListener(new DownloadClickListener(this));
        this.binding.contentRow.setOnClickListener(new LibraryClickListener(this, 3));
        ((AppCompatImageView) this.binding.configHolder.v).setOnClickListener(new LibraryClickListener(this, 4));
        // Called last, after the binding and listeners are ready, because a loaded ad is shown
        // immediately into binding.adContainer.
        refreshAd();
        return this.binding.topBar;
    }

    @Override
    public final void onDestroy() {
        // Cleared before the rest of the teardown, so pending loads stop and their callbacks no
        // longer write into the binding.
        this.compositeDisposable.clear();
        super.onDestroy();
        DbController dbController = DbController.getInstance();
        PlaylistDataChangeListener playlistListener = this.playlistDataChangeListener;
        // Removes the exact instance added in onCreate; a null field means nothing was registered.
        if (playlistListener != null) {
            ArrayList listeners = dbController.dataChangeListeners;
            if (listeners.contains(playlistListener)) {
                listeners.remove(playlistListener);
            }
        }
        // The remaining lines undo the other onCreate registrations: the music listener, the ad
        // callback and the purchase listener.
        DbController.getInstance().removeMusicChangeListener(this.dataChangeListener);
        AdManager.getInstance().removeCallback(this.premiumContentCallback);
        PurchaseManager purchaseManager = PurchaseManager.getInstance();
        BillingListener billingListener = this.bottomSheetDescriptionListener;
        purchaseManager.getClass();
        PurchaseManager.removeListener(billingListener);
    }
}
