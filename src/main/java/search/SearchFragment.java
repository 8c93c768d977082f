/*
 * Runs the search screen: it builds its views once into a LayoutBinding and switches among three
 * modes recorded in showType. The modes are a history panel with a page banner ad, a live
 * suggestion grid, and a two-tab result page. Suggestions and results come from RxJava Singles
 * that run on the io scheduler and are delivered on the main thread. applyQuery, showTab and the
 * click handlers share query, tabType and two loader fields; a null loader makes the next showTab
 * start a fresh request. Listeners registered in onCreate and onCreateView are removed in
 * onDestroy and onDestroyView respectively.
 */
package search;


import ads.callback.AdManager;
import ads.callback.NativeAdAdapter;
import ads.callback.PriorityAdLoader;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;

import album.AdCallback;

import analytics.Analytics;

import app.async.DispatchWrapper;
import app.async.MultiBinding;
import app.async.ServiceBridge;

import app.callback.MultiTypeCallback;
import app.callback.MusicListAdapter;
import app.callback.SearchAdapter;
import app.callback.SearchSectionAdapter;

import app.db.DbController;
import app.db.SearchHistory;

import app.holders.ClickHandler;

import app.media.bundle.MediaHandler;

import app.music.MusicApiHelper;
import app.music.MusicRequestTask;
import app.music.MusicSearchConsumer;

import app.music.player.DialogHelper;
import app.music.player.PlayManager;
import app.music.player.PlaybackListener;
import app.music.player.PurchaseManager;
import app.music.player.SearchTextWatcher;

import app.player.sheet.ResultHandler;

import app.util2.AppHelpers;
import app.util2.StringUtils;

import base.BaseFragment;


import containers.AdContainer;
import format.MapFormatter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;






import listeners.DownloadStatusListener;


import app.result.ResultMapper;

import network.NetworkUtils;





import views.LayoutBinding;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.R0_2;
import androidx.appcompat.widget.V0_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.google.android.material.tabs.TabLayout;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.p_2;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.db.genarate.SearchHistoryInfoDao;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.view.ParentRecyclerView;

import org.libpag.PAGView;

import java.util.List;
import java.util.Objects;

/**
 * Clicks from the cancel label, the clear-text icon, the clear-history icon and both tab headers
 * all come to onClick, which tells them apart by view ID.
 */
public class SearchFragment extends BaseFragment implements View.OnClickListener {
    // Values of showType.
    private static final int SHOW_HISTORY = 0;
    private static final int SHOW_SUGGESTION = 1;
    /**
     * In the SHOW_TAB mode, tabType selects which of the two result tabs is shown.
     */
    private static final int SHOW_TAB = 2;

    /**
     * Built once in onCreateView, this binding holds the following in its numbered slots: second
     * is the cancel label, third the empty-state wrapper, fourth the loading animation, fifth the
     * no-network panel, sixth the clear-text icon, seventh the search field, eighth the history
     * panel, ninth the result-tab panel and tenth the suggestion panel.
     */
    public LayoutBinding binding;
    public InputMethodManager inputMethodManager;
    public String lastQuery;
    /**
     * Created and registered with DbController in onCreate and unregistered in onDestroy, so it
     * lives as long as the fragment rather than its view.
     */
    public DownloadStatusListener historyListener;

    /**
     * Adapter for the second tab; while null, the next showTab(1) builds it and starts a search,
     * and applyQuery resets it to null to force that.
     */
    public SearchSectionAdapter resultLoader;
    /**
     * showTab(0) starts a new request while this is null and shows the empty state when it holds
     * no items; applyQuery resets it to null.
     */
    public SearchAdapter suggestionLoader;

    public NativeAdAdapter historyItem;
    /**
     * Placed ahead of resultLoader in concatAdapter, so its rows come before the result rows in
     * the second tab's list.
     */
    public NativeAdAdapter emptyStateItem;
    public ConcatAdapter concatAdapter;

    /**
     * Term used by both tabs' requests and by the analytics event in showTab; applyQuery stores
     * the submitted text here before calling showTab.
     */
    public String query;
    /**
     * Defaults to history, which is also what a missing "SearchFragment.ShowType" argument yields,
     * because getInt falls back to 0.
     */
    public int showType = SHOW_HISTORY;
    public int tabType = 0;

    public SearchFragment() {
        // Starts non-null so the emptiness check in onCreateView works when no arguments were
        // supplied.
        this.query = "";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // When arguments exist, a missing "SearchFragment.Query" key makes getString return null
        // and replaces the empty default; StringUtils.isNullOrEmpty in onCreateView still guards
        // the prefill.
        if (arguments != null && requireArguments() != null) {
            query = requireArguments().getString("SearchFragment.Query");
            showType = requireArguments().getInt("SearchFragment.ShowType");
            tabType = requireArguments().getInt("SearchFragment.search.tab_type", 0);
        }
        // The context is available here because onCreate runs after the fragment is attached; a
        // null result only disables the delayed keyboard actions, which check for it.
        inputMethodManager = (InputMethodManager) getContext().getSystemService("input_method");

        // Registration happens here and removal happens in onDestroy, so one listener stays
        // attached across view recreations.
        historyListener = new DownloadStatusListener(this, 9);
        DbController.getInstance().addMusicChangeListener(historyListener);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are built only on the first call; when the view is recreated from the back stack,
        // the existing binding and its listeners are reused and only the mode dispatch below runs
        // again.
        if (binding == null) {
            View rootView = inflater.inflate(R.layout.fragment_search, container, false);
            // Each lookup goes through requireView, so a layout missing any of these IDs fails at
            // once with the resource name instead of a later cast or null error.
            AppCompatTextView backButton = (AppCompatTextView) requireView(rootView, R.id.cancel);
            View emptyView = requireView(rootView, R.id.section_ad_container);
            com.smaato.sdk.core.remoteconfig.publisher.d_2 emptyState =
                    new com.smaato.sdk.core.remoteconfig.publisher.d_2((LinearLayout) emptyView, 10);
            PAGView loadingView = (PAGView) requireView(rootView, R.id.loading_layout);
            DispatchWrapper networkPanel = DispatchWrapper.bind(requireView(rootView, R.id.network_layout));
            AppCompatImageView clearTextButton = (AppCompatImageView) requireView(rootView, R.id.search_clear);
            AppCompatEditText searchInput = (AppCompatEditText) requireView(rootView, R.id.search_edit);

            // The history panel's children are looked up inside the history layout rather than the
            // root, and the panel is wrapped in an AdContainer whose named fields are used by
            // showHistory and showNativeAd.
            View historyView = requireView(rootView, R.id.search_history_layout);
            FrameLayout adFrame = (FrameLayout) requireView(historyView, R.id.ps_ad_container);
            AppCompatImageView clearHistory = (AppCompatImageView) requireView(historyView, R.id.search_delete);
            AppCompatTextView historyTitle = (AppCompatTextView) requireView(historyView, R.id.search_history);
            TabLayout historyTabs = (TabLayout) requireView(historyView, R.id.search_history_tabs);
            AdContainer historyPanel = new AdContainer((ConstraintLayout) historyView, adFrame,
                    clearHistory, historyTitle, historyTabs, 14);

            // The result-tab panel groups the filter bar, both tab headers with their indicator
            // and title, and both lists; showTab addresses them by slot, fourth through tenth.
            View tabsView = requireView(rootView, R.id.search_result_layout);
            LinearLayoutCompat filterBar = (LinearLayoutCompat) requireView(tabsView, R.id.head_tab);
            LinearLayoutCompat tabOne = (LinearLayoutCompat) requireView(tabsView, R.id.header_music);
            TextView tabOneIndicator = (TextView) requireView(tabsView, R.id.header_music_indicator);
            AppCompatTextView tabOneText = (AppCompatTextView) requireView(tabsView, R.id.header_music_title);
            LinearLayoutCompat tabTwo = (LinearLayoutCompat) requireView(tabsView, R.id.header_youtube);
            TextView tabTwoIndicator = (TextView) requireView(tabsView, R.id.header_youtube_indicator);
            AppCompatTextView tabTwoText = (AppCompatTextView) requireView(tabsView, R.id.header_youtube_title);
            RecyclerView tabOneList = (RecyclerView) requireView(tabsView, R.id.search_music_recyclerview);
            ParentRecyclerView tabTwoList = (ParentRecyclerView) requireView(tabsView, R.id.search_youtube_recyclerview);
            LayoutBinding tabsPanel = new LayoutBinding((ConstraintLayout) tabsView, filterBar, tabOne,
                    tabOneIndicator, tabOneText, tabTwo, tabTwoIndicator, tabTwoText, tabOneList, tabTwoList);

            // The result is discarded; the call only makes a layout without search_bar fail here.
            requireView(rootView, R.id.search_bar);
            MultiBinding suggestionPanel = MultiBinding.bind(requireView(rootView, R.id.suggestion_gridview));
            // The argument order fixes which numbered slot each view lands in, and every later
            // access depends on that order.
            binding = new LayoutBinding((ConstraintLayout) rootView, backButton, emptyState, loadingView,
                    networkPanel, clearTextButton, searchInput, historyPanel, tabsPanel, suggestionPanel);

            // The lines that follow prefill the field from query, focus it and attach its text,
            // editor-action and focus listeners. They also wire the no-network panel's button and
            // route five views to onClick.
            if (!StringUtils.isNullOrEmpty(query)) {
                ((AppCompatEditText) binding.seventh).setText(query);
            }
            ((AppCompatEditText) binding.seventh).requestFocus();
            ((AppCompatEditText) binding.seventh).addTextChangedListener(new SearchTextWatcher(this, 2));
            ((AppCompatEditText) binding.seventh).setOnEditorActionListener(new V0_2(this, 1));
            ((AppCompatEditText) binding.seventh)
                    .setOnFocusChangeListener(new R0_2(this, 2));

            ((AppCompatButton) ((DispatchWrapper) binding.fifth).secondary)
                    .setOnClickListener(new FragmentClickListener(this, 0));

            ((AppCompatImageView) ((AdContainer) binding.eighth).clearHistory).setOnClickListener(this);
            ((AppCompatImageView) binding.sixth).setOnClickListener(this);
            ((AppCompatTextView) binding.second).setOnClickListener(this);
            ((LinearLayoutCompat) ((LayoutBinding) binding.ninth).third).setOnClickListener(this);
            ((LinearLayoutCompat) ((LayoutBinding) binding.ninth).sixth).setOnClickListener(this);

            // Logged only when the views are first built, not on each view recreation.
            Analytics.logEvent("search_expose_and");
        }
        // Runs on every view creation, so a returning fragment restores the last mode; in
        // SHOW_TAB, loaders that still exist are reused instead of requesting again.
        if (showType == SHOW_HISTORY) {
            showHistory(); // load history
        } else if (showType == SHOW_SUGGESTION) {
            showSuggestions(); // load suggest tab
        } else if (showType == SHOW_TAB) {
            showTab(tabType, false); // show default tab page
        }
        // Added on each view creation and removed in onDestroyView, so add and remove calls stay
        // paired across recreations.
        PlayManager.getInstance().addListener(adCallback);
        return (ConstraintLayout) binding.root;
    }

    // Looks up a required child view and throws, naming the missing resource, when it is absent.
    private static View requireView(View parent, int id) {
        // The search is deep, so views nested inside included layouts are found from the given
        // parent.
        View child = AppHelpers.findViewByIdDeep(id, parent);
        if (child == null) {
            // getResourceName gives the full "package:type/entry" form, which identifies which
            // layout ID is missing.
            String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate never assigned the listener, so destruction does not pass
        // null to DbController.
        if (historyListener != null) {
            DbController.getInstance().removeMusicChangeListener(historyListener);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        PlayManager.getInstance().removeListener(adCallback);
    }

    /**
     * Created once with the fragment, so the same instance is passed to addListener and
     * removeListener.
     */
    public final PlaybackListener adCallback = new PlaybackListener(this, 9);

    /**
     * Called when user submits a query. Shows the tab page and an interstitial ad
     * when the network check passes, otherwise the no-network view.
     */
    public static void applyQuery(SearchFragment fragment, String query) {
        // The mode is set before any other step, so a recreated view returns to the tabs even if
        // the network check below fails.
        fragment.showType = SHOW_TAB;
        ((AppCompatEditText) fragment.binding.seventh).setText(query);
        ((AppCompatEditText) fragment.binding.seventh).clearFocus();

        // The DelayedAction is posted 200 ms later on the field and only when an input manager was
        // obtained in onCreate.
        if (fragment.inputMethodManager != null) {
            ((AppCompatEditText) fragment.binding.seventh).postDelayed(
                            new DelayedAction(fragment, 2), 200L);
        }

        // Clearing both loaders makes the showTab call below, and any later tab switch, issue a
        // new request for the new query instead of reusing old results.
        fragment.suggestionLoader = null;
        fragment.resultLoader = null;

        // When the network is unavailable, only the no-network panel is shown; query keeps its
        // previous value, but showType is already SHOW_TAB and both loaders are already null.
        if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
            ((LinearLayout) ((DispatchWrapper) fragment.binding.fifth).primary).setVisibility(View.INVISIBLE);
            ((LinearLayoutCompat) ((MultiBinding) fragment.binding.tenth).primary).setVisibility(View.GONE);
            // showTab reads the query field, so it must be stored before the call.
            fragment.query = query;
            fragment.showTab(fragment.tabType, false);

            // The interstitial is requested only on the online path, after the tab has started
            // loading.
            AdManager.getInstance()
                    .showPlayAd("search_interstitial_ad",
                            new AdCallback(16));
        } else {
            ((LinearLayout) ((DispatchWrapper) fragment.binding.fifth).primary).setVisibility(View.VISIBLE);
        }
    }

    /** Adds a native/banner ad to the ad frame in the search history panel. */
    public final void showNativeAd(Object obj) {
        try {
            // Returns before touching views once the fragment is detached, because the ad callback
            // can arrive after that.
            if (getContext() == null) return;
            ((FrameLayout) ((AdContainer) binding.eighth).adFrame).removeAllViews();

            // One branch runs per ad type; for null or any other type nothing is added, but the
            // exposure event and privacy icon below still follow.
            if (obj instanceof com.google.android.gms.ads.nativead.NativeAd) {
                // AdMob
                MultiBinding templateViewBinding = MultiBinding.inflateTemplateView(getLayoutInflater());
                TemplateView adView = (TemplateView) templateViewBinding.secondary;
                adView.setStyles(new NativeTemplateStyle());
                adView.setNativeAd((com.google.android.gms.ads.nativead.NativeAd) obj);
                ((FrameLayout) ((AdContainer) binding.eighth).adFrame)
                        .addView((LinearLayout) templateViewBinding.primary);
            } else if (obj instanceof NativeAd) {
                NativeAd nativeAd = (NativeAd) obj;
                // Topon
                if (nativeAd != null && nativeAd.isNativeExpress()) {
                    MultiBinding bind = MultiBinding.inflateNativeAdView(getLayoutInflater());
                    ATNativeView adView = (ATNativeView) bind.secondary;
                    nativeAd.renderAdContainer(adView, null);
                    nativeAd.prepare(adView, new ATNativePrepareExInfo());
                    ((FrameLayout) ((AdContainer) binding.eighth).adFrame).addView((ATNativeView) bind.primary);
                }
            } else if (obj instanceof MaxNativeAd) {
                // Max
                ((FrameLayout) ((AdContainer) binding.eighth).adFrame)
                        .addView(AdManager.getInstance().pageBannerLoader.nativeAdView);
            } else if (obj instanceof AdView) {
                // Admob 横幅广告
                ((FrameLayout) ((AdContainer) binding.eighth).adFrame).addView((AdView) obj);
            } else if (obj instanceof MaxAdView) {
                // Max 横幅广告
                ((FrameLayout) ((AdContainer) binding.eighth).adFrame).addView((MaxAdView) obj);
            } else if (obj instanceof ATBannerView) {
                // Topon 横幅广告
                ((FrameLayout) ((AdContainer) binding.eighth).adFrame).addView((ATBannerView) obj);
            }

            // Logged after any branch, including when no ad view was added.
            Analytics.logEvent("ad_expose_pagebanner");

            ImageView privacyIcon = new ImageView(getContext());
            // -2 is WRAP_CONTENT for both dimensions; because the icon is added after the ad view,
            // FrameLayout draws it on top.
            privacyIcon.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            privacyIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            privacyIcon.setImageResource(R.mipmap.pages_ic_privacy);
            ((FrameLayout) ((AdContainer) binding.eighth).adFrame).addView(privacyIcon);
            ((FrameLayout) ((AdContainer) binding.eighth).adFrame).setVisibility(View.VISIBLE);

            // Resetting both flags means the next showHistory neither redisplays this ad nor waits
            // on a load, and goes to loadPageBannerAd instead.
            PriorityAdLoader adLoader = AdManager.getInstance().pageBannerLoader;
            adLoader.isLoaded = false;
            adLoader.isLoading = false;
            privacyIcon.setOnClickListener(new FragmentClickListener(this, 1));
            ((AppCompatEditText) binding.seventh).setCursorVisible(true);

            // The same 200 ms delayed action as in the other paths runs only when an input manager
            // exists.
            if (inputMethodManager != null) {
                ((AppCompatEditText) binding.seventh).postDelayed(
                                new DelayedAction(this, 1), 200L);
            }
        } catch (Exception e) {
            // Any failure while building the ad views is logged and swallowed, which can leave the
            // frame partly filled.
            Log.e("mixad", e.getMessage(), e);
        }
    }

    /**
     * Shows the history panel with the page banner ad and the latest saved
     * search terms as tabs.
     */
    public final void showHistory() {
        showType = SHOW_HISTORY;
        // While a purchase is processing, the ad frame is cleared and hidden and no ad load
        // starts.
        if (PurchaseManager.getInstance().processing) {
            if (binding != null) {
                ((FrameLayout) ((AdContainer) binding.eighth).adFrame).removeAllViews();
                ((FrameLayout) ((AdContainer) binding.eighth).adFrame).setVisibility(View.GONE);
            }
        } else if (AdManager.getInstance().pageBannerLoader != null) {
            // Three cases apply here: a loaded ad is shown now; a load already in flight gets its
            // callback replaced so the result reaches this fragment; otherwise a new load starts.
            if (AdManager.getInstance().pageBannerLoader.isLoaded) {
                showNativeAd(
                        AdManager.getInstance().pageBannerLoader.loadedAd);
            } else if (AdManager.getInstance().pageBannerLoader.isLoading) {
                AdManager.getInstance().pageBannerLoader.callback =
                        new AdListener2(this, 0);
            } else {
                AdManager.getInstance().loadPageBannerAd(
                                new AdListener2(this, 1));
            }
        } else {
            // With no loader yet, a load starts with its own AdListener2 variant.
            AdManager.getInstance().loadPageBannerAd(
                            new AdListener2(this, 2));
        }
        ((ConstraintLayout) ((LayoutBinding) binding.ninth).root).setVisibility(View.GONE);
        ((ConstraintLayout) ((AdContainer) binding.eighth).root).setVisibility(View.VISIBLE);

        // Ordering by Id descending with limit 9 returns the newest nine entries; with 12 saved,
        // the 3 oldest are not shown.
        List<SearchHistory> searchHistoryInfos =
                DbController.getInstance()
                        .searchHistoryInfoDao
                        .queryBuilder()
                        .orderDesc(SearchHistoryInfoDao.Properties.Id)
                        .limit(9)
                        .list();

        // INVISIBLE keeps the title and clear icon's space in the layout, while GONE collapses the
        // tab strip entirely.
        if (searchHistoryInfos == null || searchHistoryInfos.size() == 0) {
            ((AppCompatTextView) ((AdContainer) binding.eighth).historyTitle).setVisibility(View.INVISIBLE); // hidden
            ((AppCompatImageView) ((AdContainer) binding.eighth).clearHistory).setVisibility(View.INVISIBLE); // hidden
            ((TabLayout) ((AdContainer) binding.eighth).historyTabs).setVisibility(View.GONE);
        } else {
            ((TabLayout) ((AdContainer) binding.eighth).historyTabs).setVisibility(View.VISIBLE);
            ((AppCompatTextView) ((AdContainer) binding.eighth).historyTitle).setVisibility(View.VISIBLE);
            ((AppCompatImageView) ((AdContainer) binding.eighth).clearHistory).setVisibility(View.VISIBLE);
        }
        ((TabLayout) ((AdContainer) binding.eighth).historyTabs).removeAllTabs();

        // Each entry inflates its own cell view, sets that cell as a new tab's custom view, and
        // clicks go to the cell rather than to tab selection.
        for (SearchHistory historyInfo : searchHistoryInfos) {
            View tabView = getLayoutInflater().inflate(R.layout.search_history_cell, null, false);

            int objectViewId = R.id.title;
            AppCompatTextView termView =
                    (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, tabView);
            // This is the same missing-view check as requireView, applied to the inflated cell.
            if (termView == null) {
                String terms = tabView.getResources().getResourceName(objectViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(terms));
            }
            // Bundles the cell and its text view so the click handler can reach the clicked term.
            ServiceBridge viewBundle = new ServiceBridge((LinearLayout) tabView, termView);

            termView.setText(historyInfo.name);

            TabLayout.Tab tab = ((TabLayout) ((AdContainer) binding.eighth).historyTabs).newTab();

            tab.setCustomView(tabView);
            TabLayout tabLayout = (TabLayout) ((AdContainer) binding.eighth).historyTabs;
            // Only the first tab added is marked selected: with three entries, the newest is
            // selected and the other two are not.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
            tabView.setOnClickListener(new ClickHandler(23, this, viewBundle));
        }
    }

    // Shows suggestions for the text currently in the search field.
    public final void showSuggestions() {
        // The other two panels are hidden so only the suggestion grid shows.
        showType = SHOW_SUGGESTION;
        Log.i("weezer_music", "showSearchSuggestion...");
        ((ConstraintLayout) ((LayoutBinding) binding.ninth).root).setVisibility(View.GONE);
        ((ConstraintLayout) ((AdContainer) binding.eighth).root).setVisibility(View.GONE);
        ((LinearLayoutCompat) ((MultiBinding) binding.tenth).primary).setVisibility(View.VISIBLE);

        RecyclerView suggestList = (RecyclerView) ((MultiBinding) binding.tenth).secondary;
        Object layoutManager = GridLayoutManager.DEFAULT_SPAN_COUNT;
        getActivity();
        // The column count comes from the home_grid_span integer resource.
        int spanCount = getResources().getInteger(R.integer.home_grid_span);
        suggestList.setLayoutManager(new GridLayoutManager(getContext(), spanCount));

        MusicListAdapter adapter = new MusicListAdapter(getContext(), 2);
        adapter.clickHandler =
                new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.A_2(this, false, adapter, 11);
        ((RecyclerView) ((MultiBinding) binding.tenth).secondary).setAdapter(adapter);

        // Suggestions are requested for the field's text at the time of the call, not for query,
        // and the adapter keeps the same text.
        String searchQuery = ((AppCompatEditText) binding.seventh).getText().toString();
        adapter.query = searchQuery;

        com.google.android.material.button.f_2 resultConsumer =
                new com.google.android.material.button.f_2(adapter, 8);
        // MusicRequestTask runs on an io thread when subscribed, and its result is observed on the
        // main thread before either handler below sees it.
        Single<Object> suggestionSource =
                Single.fromCallable(
                        new MusicRequestTask(searchQuery, 5))
                        .subscribeOn(Schedulers.io());
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Single<Object> observable =
                suggestionSource.observeOn(mainScheduler);
        ResultMapper successHandler =
                new ResultMapper(resultConsumer, 20);
        // The first stage reports errors, the second delivers the suggestions.
        Single<Object> onSubscribe =
                observable.doOnError(successHandler::accept);

        ResultMapper savedItemsMapper =
                new ResultMapper(resultConsumer, 21);
        Single<Object> onSuccess =
                onSubscribe.doOnSuccess(savedItemsMapper::accept);

        MediaHandler logError =
                new MediaHandler(11);

        // Subscribing starts the request; MediaHandler receives both the final value and any error
        // after the two handlers above have run.
        Disposable[] disposables = {onSuccess.subscribe(logError::accept, logError::accept)};
        CompositeDisposable disposableContainer = new CompositeDisposable();
        Disposable disposable = disposables[0];
        Objects.requireNonNull(disposable, "A Disposable in the disposables array is null");
        disposableContainer.add(disposable);
    }

    /**
     * Only positions 0 and 1 change views; any other value just records the mode and position and
     * logs the event. isBack is only checked on position 1.
     */
    public final void showTab(int position, boolean isBack) {
        showType = SHOW_TAB;
        tabType = position;
        switch (position) {
            // Tab one shows its indicator and list, the two titles get their colors, and tab two's
            // indicator is hidden; the empty state and tab two's list are reset before loading.
            case 0:
                ((TextView) ((LayoutBinding) binding.ninth).fourth).setVisibility(View.VISIBLE);
                ((RecyclerView) ((LayoutBinding) binding.ninth).ninth).setVisibility(View.VISIBLE);
                ((AppCompatTextView) ((LayoutBinding) binding.ninth).fifth)
                        .setTextColor(getContext().getColor(R.color.home_text_highlight));
                ((AppCompatTextView) ((LayoutBinding) binding.ninth).eighth)
                        .setTextColor(getContext().getColor(R.color.pages_tab_selected));
                ((TextView) ((LayoutBinding) binding.ninth).seventh).setVisibility(View.INVISIBLE);

                ((LinearLayout) ((com.smaato.sdk.core.remoteconfig.publisher.d_2) binding.third).value)
                        .setVisibility(View.GONE);
                ((ParentRecyclerView) ((LayoutBinding) binding.ninth).tenth).setVisibility(View.GONE);

                query = query;
                ((LinearLayoutCompat) ((MultiBinding) binding.tenth).primary).setVisibility(View.GONE);
                ((ConstraintLayout) ((AdContainer) binding.eighth).root).setVisibility(View.GONE);
                ((ConstraintLayout) ((LayoutBinding) binding.ninth).root).setVisibility(View.VISIBLE);

                // The loading animation starts before the request; MusicRequestTask receives query
                // and 2, and the subscription is handed to MapFormatter.track.
                if (suggestionLoader == null) {
                    Analytics.showLoading((PAGView) binding.fourth);
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j responseHandler =
                            new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j(this, 20);
                    Single<Object> finalQuery =
                            Single.fromCallable(new MusicRequestTask(query, 2))
                                            .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                    MusicSearchConsumer suggestionHandler =
                            new MusicSearchConsumer(responseHandler, 0);
                    // The first stage reports errors, the second delivers the results.
                    Single<Object> onSubscribe =
                            finalQuery.doOnError(suggestionHandler::accept);
                    MusicSearchConsumer errorHandler =
                            new MusicSearchConsumer(
                                    responseHandler,
                                    1);
                    Single<Object> onSuccess =
                            onSubscribe.doOnSuccess(errorHandler::accept);
                    MediaHandler onFinally =
                            new MediaHandler(11);
                    Disposable trackDisposable =
                            onSuccess.subscribe(onFinally::accept, onFinally::accept);
                    MapFormatter.track(16, trackDisposable);
                } else if (suggestionLoader.items.size() == 0) {
                    ((LinearLayout) ((com.smaato.sdk.core.remoteconfig.publisher.d_2) binding.third).value)
                            .setVisibility(View.VISIBLE);
                }
                break;
            // This mirrors case 0 for tab two and additionally builds the result adapter on first
            // use.
            case 1:
                ((TextView) ((LayoutBinding) binding.ninth).seventh).setVisibility(View.VISIBLE);
                ((AppCompatTextView) ((LayoutBinding) binding.ninth).eighth)
                        .setTextColor(getContext().getColor(R.color.home_text_highlight));
                ((AppCompatTextView) ((LayoutBinding) binding.ninth).fifth)
                        .setTextColor(getContext().getColor(R.color.pages_tab_selected));
                ((TextView) ((LayoutBinding) binding.ninth).fourth).setVisibility(View.INVISIBLE);

                ((LinearLayout) ((com.smaato.sdk.core.remoteconfig.publisher.d_2) binding.third).value)
                        .setVisibility(View.GONE);
                ((RecyclerView) ((LayoutBinding) binding.ninth).ninth).setVisibility(View.GONE);

                query = query;
                ((LinearLayoutCompat) ((MultiBinding) binding.tenth).primary).setVisibility(View.GONE);
                ((ConstraintLayout) ((AdContainer) binding.eighth).root).setVisibility(View.GONE);
                ((ParentRecyclerView) ((LayoutBinding) binding.ninth).tenth).setVisibility(View.VISIBLE);
                ((ConstraintLayout) ((LayoutBinding) binding.ninth).root).setVisibility(View.VISIBLE);

                // Builds the list so the emptyStateItem rows precede the results, with a vertical
                // layout manager (orientation 1).
                if (resultLoader == null) {
                    FragmentActivity activity = getActivity();
                    resultLoader =
                            new SearchSectionAdapter(activity);
                    resultLoader.hasMore = false;
                    resultLoader.sectionTitle = "";
                    resultLoader.continuationToken = "";

                    Context context = getContext();
                    emptyStateItem = new NativeAdAdapter(context, 0);
                    concatAdapter =
                            new ConcatAdapter(emptyStateItem, resultLoader);

                    getContext();
                    LinearLayoutManager layoutManager =
                            new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(1);

                    ((ParentRecyclerView) ((LayoutBinding) binding.ninth).tenth).setLayoutManager(layoutManager);
                    resultLoader.loadMoreListener =
                            new MultiTypeCallback(this, 17);
                    ((ParentRecyclerView) ((LayoutBinding) binding.ninth).tenth).setAdapter(concatAdapter);

                    // The search term is passed through continuationToken; since hasMore was just
                    // set false, the request below starts on this path.
                    resultLoader.continuationToken = query;
                    SearchSectionAdapter resultLoadable = resultLoader;
                    PAGView inflater = (PAGView) binding.fourth;
                    resultLoadable.loadingView = inflater;
                    if (!resultLoadable.hasMore) {
                        resultLoadable.sectionTitle = "";
                        // hasMore is set true and sectionTitle is reset to empty before the
                        // request, which is then tracked by MapFormatter.
                        resultLoadable.hasMore = true;
                        Analytics.showLoading(inflater);
                        MapFormatter.track(16,
                                MusicApiHelper.searchRequest(
                                        resultLoadable.continuationToken,
                                        resultLoadable.sectionTitle,
                                        new p_2(resultLoadable, 7))
                                        .subscribe());
                    }
                    // Set after the first request has been issued.
                    resultLoader.sectionListener =
                            new ResultHandler(this, 19);
                } else if (resultLoader.items.size() == 0) {
                    ((LinearLayout) ((com.smaato.sdk.core.remoteconfig.publisher.d_2) binding.third).value)
                            .setVisibility(View.VISIBLE);
                }
                // When isBack is set, the filter bar above both tabs is hidden.
                if (isBack) {
                    ((LinearLayoutCompat) ((LayoutBinding) binding.ninth).second).setVisibility(View.GONE);
                }
        }
        // Runs for every position, including ones that changed no views.
        Analytics.logEventValue("search_content_and", query);
    }

    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        // The soft input mode is set to 2, which is STATE_HIDDEN, before going back. The host must
        // be MainActivity, because of the casts that follow.
        if (viewId == R.id.cancel) {
            ((AppCompatEditText) binding.seventh).clearFocus();
            getActivity().getWindow().setSoftInputMode(2);
            ((MainActivity) getActivity()).refreshPlayerBar();
            ((MainActivity) getActivity()).onBackPressed();
        } else if (viewId == R.id.search_delete) {
            // The dialog asks for confirmation before the history is cleared.
            DialogHelper.showTextDialog(
                    getContext(), getString(R.string.pages_clear_history_confirm),
                            new com.google.android.material.button.f_2(this, 24));
        } else if (viewId == R.id.search_clear) {
            ((AppCompatEditText) binding.seventh).setText("");
            ((AppCompatEditText) binding.seventh).setCursorVisible(true);
            ((AppCompatEditText) binding.seventh).requestFocus();
            // After the field is cleared and refocused, the same 200 ms delayed action runs, and
            // only when an input manager exists.
            if (inputMethodManager != null) {
                ((AppCompatEditText) binding.seventh)
                        .postDelayed(new DelayedAction(this, 0), 200L);
            }
        } else if (viewId == R.id.header_music) {
            // The header taps pass isBack false, so the filter bar keeps its visibility.
            showTab(0, false);
        } else if (viewId == R.id.header_youtube) {
            showTab(1, false);
        }
    }
}
