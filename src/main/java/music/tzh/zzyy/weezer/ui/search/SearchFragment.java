/*
 * Runs a search screen that shows one of three panels: recent queries from the database, live
 * suggestions while the user types, or a two-tab result view with a music grid (tab 0) and a video
 * list (tab 1). Typing calls showSearchSuggestion. Submitting a query (keyboard search key,
 * history chip, suggestion or retry) goes through checNetworkAvailable, which calls
 * updateSearchResulttabStatus, which shows the chosen tab and builds that tab's adapter only if it
 * is null. Each result list sits behind a ConcatAdapter whose first part is a native ad slot; the
 * slot gets one placeholder after results arrive, and the shared ad listener fills it when the ad
 * loads. showType, resultSheetIndex and searchQuery outlive view recreation, so onCreateView can
 * restore the same panel and tab.
 */
package music.tzh.zzyy.weezer.ui.search;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.ad.NativeBigAdAdapter;
import music.tzh.zzyy.weezer.bean.AlbumData;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicType;
import music.tzh.zzyy.weezer.bean.YoutubeSearchData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.AdmobBigTemplateLayoutBinding;
import music.tzh.zzyy.weezer.databinding.FragmentSearchBinding;
import music.tzh.zzyy.weezer.databinding.SearchHistoryCellBinding;
import music.tzh.zzyy.weezer.databinding.ToponBigTemplateLayoutBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.db.SearchHistoryInfo;
import music.tzh.zzyy.weezer.db.genarate.SearchHistoryInfoDao;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.manager.DialogManager;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.manager.PurcharseManager;
import music.tzh.zzyy.weezer.myinterface.DbDataChangeListener;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.myinterface.PlayListener;
import music.tzh.zzyy.weezer.myinterface.RecycleDataChangeCallback;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.rx.YoutubeMusicTasks;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.adapter.MusicSearchResultAdapter;
import music.tzh.zzyy.weezer.ui.adapter.MusicSearchResultItemAdapter;
import music.tzh.zzyy.weezer.ui.adapter.SearchSuggestionAdapter;
import music.tzh.zzyy.weezer.ui.adapter.YoutubeSearchResultAdapter;
import music.tzh.zzyy.weezer.ui.adapter.viewholder.YoutubeSearchResultItemAdapter;
import music.tzh.zzyy.weezer.ui.base.BaseFrag;
import music.tzh.zzyy.weezer.utils.AnimUtils;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.NetworkUtil;
import music.tzh.zzyy.weezer.utils.StringUtils;

public class SearchFragment extends BaseFrag implements View.OnClickListener {
    /**
     * Inflated only once, in onCreateView when null, and kept for the fragment's lifetime, so a
     * recreated view reuses the same views and the listeners set by initEvent.
     */
    private FragmentSearchBinding binding;
    private InputMethodManager inputMethodManager;

    /**
     * A null result adapter means that tab must fetch again; checNetworkAvailable nulls both
     * result adapters so each tab reloads for a new query, while tab switches reuse what is
     * cached.
     */
    private MusicSearchResultAdapter musicSearchResultAdapter;
    private YoutubeSearchResultAdapter youtuVideoGridAdapter;
    private ConcatAdapter videoConcatAdapter;
    private NativeBigAdAdapter videoNativeBigAdapter;
    private ConcatAdapter musicConcatAdapter;
    private NativeBigAdAdapter musicNativeBigAdapter;


    /**
     * Argument keys. onCreate reads QUERY, SHOW_TYPE and SEARCH_TAB_TYPE; a missing int argument
     * gives 0, which means the history panel and the music tab.
     */
    public static String QUERY = "SearchFragment.Query";
    public static String SHOW_TYPE = "SearchFragment.ShowType";
    public static String TITLE = "SearchFragment.Title";
    public static String SEARCH_TYPE = "SearchFragment.searchType";
    public static String SEARCH_TAB_TYPE = "SearchFragment.search.tab_type";


    /**
     * Text as it was just before the latest edit. afterTextChanged compares against it so that
     * setText with the same text does not reopen the suggestion panel.
     */
    private String searchContent;

    private String searchQuery = "";
    private int showType = 0; //0 为仅有历史搜索记录， 1为有搜索联想， 2为有搜索结果界面


    /**
     * Selected result tab: 0 is music, 1 is video. It is kept across view recreation and reset to
     * 0 only when a new search has to show a hidden tab bar again.
     */
    private int resultSheetIndex = 0;

    /**
     * Holds the music search subscription. After onDestroy disposes it, RxJava disposes anything
     * added later straight away.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private DbDataChangeListener dbDataChangeListener;

    /**
     * Only onPlayStatusChange does anything. When playback starts it redraws every inner item
     * adapter of both result sets so rows show the current playing state. It is registered in
     * onCreateView and removed in onDestroyView, so it is tied to the view rather than the
     * fragment.
     */
    private PlayListener playStatusListener = new PlayListener() {
        @Override
        public void onPlaySourceChange() {

        }

        @Override
        public void onPlayListChange() {

        }

        @Override
        public void onPlayStatusChange(boolean isPlaying) {
            if (isPlaying) {
                if (youtuVideoGridAdapter != null && youtuVideoGridAdapter.getAdapterList() != null) {
                    for (YoutubeSearchResultItemAdapter tmpAdapter : youtuVideoGridAdapter.getAdapterList()) {
                        tmpAdapter.notifyDataSetChanged();
                    }
                }
                if (musicSearchResultAdapter != null && musicSearchResultAdapter.getAdapterList() != null) {
                    for (MusicSearchResultItemAdapter musicSearch : musicSearchResultAdapter.getAdapterList()) {
                        musicSearch.notifyDataSetChanged();
                    }
                }

            }
        }

        @Override
        public void onProgressUpdate(int curDuration, long demo, long duration) {

        }

        @Override
        public void onPlayerError(boolean hasError) {

        }
    };
    /**
     * Runs when the shared big native ad finishes loading. It fills only slots that already hold a
     * placeholder (list size above 0), which covers the case where results arrived before the ad
     * did.
     */
    private AdListener adListener = new AdListener() {
        @Override
        public void OnAdLoaded(Object ad) {
            super.OnAdLoaded(ad);
            if (AdManager.getInstance().getBigNativeControl() != null && AdManager.getInstance().getBigNativeControl().getAd() != null) {
                if (musicNativeBigAdapter != null && musicNativeBigAdapter.getList().size() > 0) {
                    musicNativeBigAdapter.showNativeAd();
                }
                if (videoNativeBigAdapter != null && videoNativeBigAdapter.getList().size() > 0) {
                    videoNativeBigAdapter.showNativeAd();
                }
            }
        }
    };

    /**
     * Reads launch arguments and registers listeners that must live as long as the fragment. They
     * are removed in onDestroy, not onDestroyView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (requireArguments() != null) {
                searchQuery = requireArguments().getString(QUERY);
                showType = requireArguments().getInt(SHOW_TYPE);
                resultSheetIndex = requireArguments().getInt(SEARCH_TAB_TYPE, 0);

            }
        }
        // The fragment is attached by onCreate, so getContext returns the host context here.
        inputMethodManager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        // Redraws every item adapter of both result sets when a stored music record changes, so
        // visible rows match the database.
        dbDataChangeListener = new DbDataChangeListener() {
            @Override
            public void onDataChanged(MusicData musicData) {
                if (youtuVideoGridAdapter != null && youtuVideoGridAdapter.getAdapterList() != null) {
                    for (YoutubeSearchResultItemAdapter tmpAdapter : youtuVideoGridAdapter.getAdapterList()) {
                        tmpAdapter.notifyDataSetChanged();
                    }
                }
                if (musicSearchResultAdapter != null && musicSearchResultAdapter.getAdapterList() != null) {
                    for (MusicSearchResultItemAdapter musicSearch : musicSearchResultAdapter.getAdapterList()) {
                        musicSearch.notifyDataSetChanged();
                    }
                }

            }
        };
        DbManager.getInstance().registerDataChangeListener(dbDataChangeListener);
        if (adListener != null) {
            AdManager.getInstance().registerBigNativeAdlistener(adListener);
        }

    }


    /**
     * Wires the edit box, retry button and the click targets that share onClick. onCreateView
     * calls it only when the binding is first inflated, so listeners are never added twice.
     */
    private void initEvent() {
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
               // Snapshot taken before the change is applied. For example, setText("abc") while
               // the box already holds "abc" yields equal strings, and no suggestion fetch
               // follows.
               searchContent = String.valueOf(s);
               LogUtil.i("Search", "beforeTextChanged "+searchContent);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.i("Search", "afterTextChanged "+s.toString());
                // Clearing the text only hides the clear button; it does not switch back to the
                // history panel.
                if (StringUtils.isEmpty(s.toString())) {
                    binding.searchClear.setVisibility(View.GONE);
                } else {
                    binding.searchClear.setVisibility(View.VISIBLE);
                    if(!s.toString().equals(searchContent)){
                        showSearchSuggestion();
                    }

                }

            }
        });
        // Returns false in every case, so the event is never reported as consumed. Empty text is
        // ignored, and only the IME search action starts a search.
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (StringUtils.isEmpty(binding.searchEdit.getText().toString())) {
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    youtuVideoGridAdapter = null;
                    checNetworkAvailable(binding.searchEdit.getText().toString(), true);
                    // A null id lets the database assign a new key. showSearchHistory orders by
                    // that key descending, so the latest submission is listed first.
                    DbManager.getInstance().getSearchHistoryInfoDao().insertOrReplace(new SearchHistoryInfo(null, binding.searchEdit.getText().toString()));
                    if (inputMethodManager != null) {
                        // The keyboard is hidden 200 ms later, after checNetworkAvailable has
                        // already cleared focus.
                        binding.searchEdit.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                inputMethodManager.hideSoftInputFromWindow(binding.searchEdit.getApplicationWindowToken(), 0);
                            }
                        }, 200);
                    }
                }
                return false;
            }
        });
        // Gaining focus shows the keyboard after 200 ms; losing focus hides it at once. The
        // clearFocus call in checNetworkAvailable goes through this path.
        binding.searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (inputMethodManager != null) {
                        binding.searchEdit.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                inputMethodManager.showSoftInput(binding.searchEdit, 0);
                            }
                        }, 200);
                    }
                } else {
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(binding.searchEdit.getWindowToken(), 0);
                    }
                }
            }
        });
        // Runs the search again with the current text and shows the interstitial again. Unlike the
        // other submit paths, it does not record history.
        binding.networkLayout.retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checNetworkAvailable(binding.searchEdit.getText().toString(), true);
                if (inputMethodManager != null) {
                    binding.searchEdit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inputMethodManager.hideSoftInputFromWindow(binding.searchEdit.getApplicationWindowToken(), 0);
                        }
                    }, 200);
                }
            }
        });
        binding.searchHistoryLayout.searchDelete.setOnClickListener(this);
        binding.searchClear.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        binding.searchResultLayout.headerMusic.setOnClickListener(this);
        binding.searchResultLayout.headerYoutube.setOnClickListener(this);
    }


    /**
     * Switches to the history panel. It loads the page banner, then lists at most the 9 newest
     * queries by key as tappable chips. An empty result hides the header, the delete button and
     * the chip row, and the loop adds nothing.
     */
    private void showSearchHistory() {
        showType = 0;
        showHistoryAdView();
        binding.searchResultLayout.getRoot().setVisibility(View.GONE);
        binding.searchHistoryLayout.getRoot().setVisibility(View.VISIBLE);
        List<SearchHistoryInfo> searchHistoryInfoList = DbManager.getInstance().getSearchHistoryInfoDao().queryBuilder().orderDesc(SearchHistoryInfoDao.Properties.Id).limit(9).list();
        if (searchHistoryInfoList == null || searchHistoryInfoList.size() == 0) {
            binding.searchHistoryLayout.searchHistory.setVisibility(View.INVISIBLE);
            binding.searchHistoryLayout.searchDelete.setVisibility(View.INVISIBLE);
            binding.searchHistoryLayout.searchHistoryTabs.setVisibility(View.GONE);
        } else {
            binding.searchHistoryLayout.searchHistoryTabs.setVisibility(View.VISIBLE);
            binding.searchHistoryLayout.searchHistory.setVisibility(View.VISIBLE);
            binding.searchHistoryLayout.searchDelete.setVisibility(View.VISIBLE);
        }
        // Clears old chips first, so a repeat call (after delete-all or view recreation) does not
        // duplicate them.
        binding.searchHistoryLayout.searchHistoryTabs.removeAllTabs();
        for (SearchHistoryInfo info : searchHistoryInfoList) {
            SearchHistoryCellBinding cellBinding = SearchHistoryCellBinding.inflate(getLayoutInflater());
            cellBinding.title.setText(info.getQuery());
            TabLayout.Tab tab = binding.searchHistoryLayout.searchHistoryTabs.newTab();
            tab.setCustomView(cellBinding.getRoot());
            binding.searchHistoryLayout.searchHistoryTabs.addTab(tab);
            // The listener sits on the chip's custom view rather than on tab selection, so tapping
            // the already-selected chip still runs a search.
            cellBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DbManager.getInstance().getSearchHistoryInfoDao().insertOrReplace(new SearchHistoryInfo(null, cellBinding.title.getText().toString()));
                    checNetworkAvailable(cellBinding.title.getText().toString(), true);
                    if (inputMethodManager != null) {
                        binding.searchEdit.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                inputMethodManager.hideSoftInputFromWindow(binding.searchEdit.getApplicationWindowToken(), 0);
                            }
                        }, 200);
                    }
                }
            });
        }


    }

    /**
     * Starts a search for content. It sets the box text, hides the keyboard, drops both cached
     * result adapters and, when online, shows the current result tab with the interstitial if
     * showAd is true. Offline, only the retry layout appears, and searchQuery keeps its old value.
     */
    private void checNetworkAvailable(String content, boolean showAd) {
        showType = 2;
        // setText runs the text watcher synchronously. If the text differs, that watcher opens
        // suggestions and sets showType to 1. The later hide of the suggestion grid and the call
        // to updateSearchResulttabStatus (which sets showType back to 2) leave the results
        // showing, so they must stay after this line.
        binding.searchEdit.setText(content);
        binding.searchEdit.clearFocus();
        if (inputMethodManager != null) {
            binding.searchEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager.hideSoftInputFromWindow(binding.searchEdit.getWindowToken(), 0);
                }
            }, 200);
        }
        musicSearchResultAdapter = null;
        youtuVideoGridAdapter = null;
        // The tab bar is hidden only after an empty music result. A new search then restores it
        // and starts on the music tab; otherwise the current tab is kept. Example: searching again
        // from the video tab with the bar visible keeps index 1.
        if (binding.searchResultLayout.headTab.getVisibility() != View.VISIBLE) {
            resultSheetIndex = 0;
            binding.searchResultLayout.headTab.setVisibility(View.VISIBLE);
        }
        if (NetworkUtil.isConnected(getContext())) {
            binding.networkLayout.getRoot().setVisibility(View.INVISIBLE);
            binding.suggestionGridview.getRoot().setVisibility(View.GONE);
            searchQuery = content;
            updateSearchResulttabStatus(resultSheetIndex, false);
            if (showAd) {
                // Both callbacks only call the base implementation, so the search goes on whether
                // the ad shows or fails.
                AdManager.getInstance().showMixInteristitialAd("search_interstitial_ad", new AdListener() {
                    @Override
                    public void OnAdClose() {
                        super.OnAdClose();
                    }

                    @Override
                    public void OnAdShowFail(Object error) {
                        super.OnAdShowFail(error);
                    }
                });
            }
        } else {
            binding.networkLayout.getRoot().setVisibility(View.VISIBLE);
        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is built once. On later calls, the existing views and listeners are returned
        // after restoring the panel.
        if (binding == null) {
            binding = FragmentSearchBinding.inflate(inflater, container, false);
            if (!StringUtils.isEmpty(searchQuery)) {
                binding.searchEdit.setText(searchQuery);
            }
            binding.searchEdit.requestFocus();
            initEvent();
            EventUtil.logEvent("search_expose_and");
        }
        // Restores the panel recorded in showType. A value outside 0 to 2 leaves the view as it
        // is.
        switch (showType) {
            case 0:
                showSearchHistory();
                break;
            case 1:
                showSearchSuggestion();
                break;
            case 2:
                updateSearchResulttabStatus(resultSheetIndex, false);
                break;
        }
        // Added on every view creation and matched by the removal in onDestroyView.
        PlayManager.getInstance().registerPlayStatusListener(playStatusListener);
        return binding.getRoot();
    }

    /**
     * Sets showType to 1 and shows suggestions for the current text. It builds a new grid layout
     * manager and adapter on each call, which means on every text change that differs from the
     * pre-edit snapshot.
     */
    private void showSearchSuggestion() {
        showType = 1;
        LogUtil.i("weezer_music", "showSearchSuggestion...");
        binding.searchResultLayout.getRoot().setVisibility(View.GONE);
        binding.searchHistoryLayout.getRoot().setVisibility(View.GONE);
        binding.suggestionGridview.getRoot().setVisibility(View.VISIBLE);
        binding.suggestionGridview.gridView.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.music_grid_num_columns)));
        SearchSuggestionAdapter suggestionAdapter = new SearchSuggestionAdapter(getContext());
        // A tapped suggestion is saved to history and searched, the same way as the keyboard
        // search action.
        suggestionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int position) {
                youtuVideoGridAdapter = null;
                // The suggestion adapter's items are cast to String, so it must only hold query
                // strings.
                DbManager.getInstance().getSearchHistoryInfoDao().insertOrReplace(new SearchHistoryInfo(null, (String) suggestionAdapter.get(position)));
                checNetworkAvailable((String) suggestionAdapter.get(position), true);
                if (inputMethodManager != null) {
                    binding.searchEdit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inputMethodManager.hideSoftInputFromWindow(binding.searchEdit.getApplicationWindowToken(), 0);
                        }
                    }, 200);
                }
            }
        });
        binding.suggestionGridview.gridView.setAdapter(suggestionAdapter);
        suggestionAdapter.fetchSuggestion(binding.searchEdit.getText().toString());

    }

    /**
     * Shows the video tab for query. The adapter chain is built only when youtuVideoGridAdapter is
     * null; otherwise the cached list is reused and only the empty-state check runs.
     */
    private void showYoutubeSearchResult(String query) {
        searchQuery = query;
        binding.suggestionGridview.getRoot().setVisibility(View.GONE);
        binding.searchHistoryLayout.getRoot().setVisibility(View.GONE);
        binding.emptyLayout.getRoot().setVisibility(View.GONE);
        binding.searchResultLayout.getRoot().setVisibility(View.VISIBLE);
        if (youtuVideoGridAdapter == null) {
            youtuVideoGridAdapter = new YoutubeSearchResultAdapter(getActivity());
            videoNativeBigAdapter = new NativeBigAdAdapter(getContext());
            // The ad adapter comes first in the ConcatAdapter, so the ad row sits above the video
            // results.
            videoConcatAdapter = new ConcatAdapter(videoNativeBigAdapter, youtuVideoGridAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.searchResultLayout.searchYoutubeRecyclerview.setLayoutManager(linearLayoutManager);
            youtuVideoGridAdapter.setDataChangeCallback(new RecycleDataChangeCallback() {
                @Override
                public void onDatasetChanged(List datasetList) {
                    // Shows the empty layout whenever the video list becomes empty, and hides it
                    // when items arrive.
                    if (datasetList.size() == 0) {
                        binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    } else {
                        binding.emptyLayout.getRoot().setVisibility(View.GONE);
                    }
                }
            });
            binding.searchResultLayout.searchYoutubeRecyclerview.setAdapter(videoConcatAdapter);
            // The adapter gets the query and the loading view and runs the fetch itself; its
            // outcome comes back through the RxCallback below.
            youtuVideoGridAdapter.initialize(query, binding.loadingLayout);
            youtuVideoGridAdapter.setRxCallback(new RxCallback() {
                @Override
                public void onSuccess(Object result) {
                    // The size check caps the ad slot at one placeholder even if onSuccess runs
                    // more than once.
                    if (videoNativeBigAdapter != null && videoNativeBigAdapter.getList().size() == 0) {
                        videoNativeBigAdapter.append("");
                    }
                    EventUtil.logEvent("search_resultexpose_and");
                }

                @Override
                public void onError(Throwable e) {
                    // The adapter is dropped only when nothing was loaded, so the next visit to
                    // this tab fetches again. Network-type errors (unknown host, timeout, refused
                    // connection, SSL) also show the retry layout; other errors show nothing.
                    if (youtuVideoGridAdapter != null && youtuVideoGridAdapter.getList().size() == 0) {
                        if (e != null && (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof SSLException)) {
                            binding.networkLayout.getRoot().setVisibility(View.VISIBLE);
                        }
                        youtuVideoGridAdapter = null;
                    }
                }
            });
        } else {
            // Reusing a cached adapter: emptyLayout was hidden above, so an empty cached list must
            // show it again here.
            if (youtuVideoGridAdapter.getList().size() == 0) {
                binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Shows the music tab for query. When no adapter is cached, it fetches once and builds a
     * two-level list: one inner adapter per result section, holding that section's items. A cached
     * adapter is reused without fetching.
     */
    private void showMusicSearchResult(String query) {
        searchQuery = query;
        binding.suggestionGridview.getRoot().setVisibility(View.GONE);
        binding.searchHistoryLayout.getRoot().setVisibility(View.GONE);
        binding.searchResultLayout.getRoot().setVisibility(View.VISIBLE);
        if (musicSearchResultAdapter == null) {
            AnimUtils.showloadingAnim(binding.loadingLayout);
            Disposable disposable = new YoutubeMusicTasks().getMusicSearch(query, new RxCallback() {
                @Override
                public void onSuccess(Object result) {
                    binding.loadingLayout.stop();
                    binding.loadingLayout.setVisibility(View.GONE);
                    // Each YoutubeSearchData is one section, and its getContents feeds the
                    // matching inner adapter.
                    List<YoutubeSearchData> datas = (List<YoutubeSearchData>) result;
                    ArrayList<MusicSearchResultItemAdapter> itemAdapters = new ArrayList<>();
                    for (YoutubeSearchData data : datas) {
                        MusicSearchResultItemAdapter itemAdapter = new MusicSearchResultItemAdapter(getContext());
                        // Tapping an item inside a section goes to onMusicItemClick; tapping the
                        // section itself (set further down) goes to onItemMoreClick.
                        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClicked(View view, int position) {
                                // -1 is RecyclerView's no-position value for a row that is being
                                // removed or has not been laid out.
                                if (itemAdapter.getList() != null && position != -1) {
                                    onMusicItemClick((MusicData) itemAdapter.get(position));
                                }
                            }
                        });
                        itemAdapter.setList(data.getContents());
                        itemAdapters.add(itemAdapter);
                    }
                    musicSearchResultAdapter = new MusicSearchResultAdapter(getContext(), itemAdapters);
                    musicNativeBigAdapter = new NativeBigAdAdapter(getContext());
                    // The ad adapter comes first in the ConcatAdapter, so the ad row sits at the
                    // top of the grid.
                    binding.searchResultLayout.searchMusicRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.music_grid_num_columns)));
                    musicConcatAdapter = new ConcatAdapter(musicNativeBigAdapter, musicSearchResultAdapter);
                    binding.searchResultLayout.searchMusicRecyclerview.setAdapter(musicConcatAdapter);
                    musicSearchResultAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClicked(View view, int position) {
                            if (datas != null) {
                                onItemMoreClick(datas.get(position));
                            }
                        }
                    });
                    musicSearchResultAdapter.setDataChangeCallback(new RecycleDataChangeCallback() {
                        @Override
                        public void onDatasetChanged(List datasetList) {
                            // Checks the captured section list, not datasetList. With zero
                            // sections it switches to the video tab and hides the tab bar.
                            // showYoutubeSearchResult then hides emptyLayout again, so the empty
                            // state seen in the end is decided by the video results.
                            if (datas.size() == 0) {
                                binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                                updateSearchResulttabStatus(1, true);
                            } else {
                                binding.emptyLayout.getRoot().setVisibility(View.GONE);
                            }
                        }
                    });
                    musicSearchResultAdapter.setList(datas);
                    if (musicNativeBigAdapter != null && musicNativeBigAdapter.getList().size() == 0) {
                        musicNativeBigAdapter.append("");
                    }
                    EventUtil.logEvent("search_resultexpose_and");
                }

                @Override
                public void onError(Throwable e) {
                    binding.loadingLayout.stop();
                    binding.loadingLayout.setVisibility(View.GONE);
                    // The adapter stays null on error, so switching back to this tab fetches
                    // again. Only network-type errors show the retry layout.
                    if (e != null && (e instanceof UnknownHostException || e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof SSLException)) {
                        binding.networkLayout.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            }).subscribe();
            // The disposable is added to a CompositeDisposable that is disposed in onDestroy.
            compositeDisposable.add(disposable);
        } else {
            if (musicSearchResultAdapter.getList().size() == 0) {
                binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 搜索结果点击item
     */
    private void onItemMoreClick(YoutubeSearchData data) {
        // 按 YoutubeMusicType 的序号分发
        switch (data.getMusicType().ordinal()) {
            // The switch compares YoutubeMusicType ordinals, so reordering that enum changes which
            // branch runs; unlisted ordinals do nothing. This branch opens a sub-page with the
            // whole section passed as a Parcelable, then logs it as a song for audio and as a
            // playlist otherwise.
            case 1:
            case 5: {
                SearchSubFragment searchSubFragment = new SearchSubFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("Search.music.data", data);
                searchSubFragment.setArguments(bundle);
                ((MainActivity) getActivity()).switchToFragment(searchSubFragment, true, "Search_sub_fragment_tag");
                if (data.getMusicType() == YoutubeMusicType.audio) {
                    EventUtil.logEvent("search_result_click", "song");
                } else {
                    EventUtil.logEvent("search_result_click", "playlist");
                }
            }
            break;
            // A section of this type has no sub-page; it moves the user to the video tab instead.
            case 3:
                updateSearchResulttabStatus(1, false);
                EventUtil.logEvent("search_result_click", "video");
                break;
            // Passes on only the title, id and params of the section, in a new object, to the
            // album list page.
            case 9: {
                YoutubeSearchData albumSearchData = new YoutubeSearchData();
                albumSearchData.setTitle(data.getTitle());
                albumSearchData.setId(data.getId());
                albumSearchData.setParams(data.getParams());
                ((MainActivity) getActivity()).switchToAlbumListFragment(albumSearchData);
                EventUtil.logEvent("search_result_click", "album");
            }
            break;
        }
    }

    /**
     * youtube音乐搜索结果点击
     */
    private void onMusicItemClick(MusicData data) {
        // Items without a type are ignored, because the switch below needs an ordinal.
        if (data.getMusicType() == null) {
            return;
        }
        // 按 YoutubeMusicType 的序号分发
        switch (data.getMusicType().ordinal()) {
            // Like onItemMoreClick, this compares ordinals, so reordering the enum changes the
            // routing. These two types play the single item: the flag is set before playOne so the
            // player sees it; the click is recorded, the play controls open, and the play
            // interstitial is requested with callbacks that take no action.
            case 1:
            case 3: {
                //点击单曲播放
                data.setSearchSinglePlay(true);
                PlayManager.getInstance().playOne(data);
                DbManager.getInstance().addMusicClickInfoCount(data, 3);
                EventUtil.logEventPlayClick(data.getId(), data.getTitle(), "search");
                ((MainActivity) getActivity()).switchToPlayControlFragment();
                AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                    @Override
                    public void OnAdClose() {
                        super.OnAdClose();
                    }

                    @Override
                    public void OnAdShowFail(Object error) {
                        super.OnAdShowFail(error);
                    }
                });
                if (data.getMusicType() == YoutubeMusicType.audio) {
                    EventUtil.logEvent("search_result_click", "song");
                } else {
                    EventUtil.logEvent("search_result_click", "video");
                }
            }
            break;
            case 5: {
                // Builds a search-type playlist with local id 0 from the item's id, title and
                // thumbnail, and opens it.
                PlaylistData playlistData = new PlaylistData(Long.valueOf(0L), data.getId(), data.getTitle(), data.getThumbnail(), PlaylistData.PlaylistType.SEARCH_PLAYLIST, 0);
                ((MainActivity) getActivity()).switchToPlaylistSubFragment(playlistData);
                EventUtil.logEvent("search_result_click", "playlist");
            }
            break;
            case 6: {
                ((MainActivity) getActivity()).switchToArtistFragment(data);
                EventUtil.logEvent("search_result_click", "artist");
            }
            break;
            // The item is cast to AlbumData, so items with this ordinal must be AlbumData
            // instances.
            case 9: {
                ((MainActivity) getActivity()).switchToAlbumFragment((AlbumData) data);
                EventUtil.logEvent("search_result_click", "album");
            }
            break;
        }
    }

    /**
     * Handles all clicks registered with this fragment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tab headers only switch tabs; the cached adapters are kept, so results already
            // loaded are not fetched again.
            case R.id.header_music:
                updateSearchResulttabStatus(0, false);
                break;
            case R.id.header_youtube:
                updateSearchResulttabStatus(1, false);
                break;
            case R.id.header_back:
            // Clears focus and sets the soft input to hidden before leaving, refreshes the play
            // bar, then lets the activity handle back.
            case R.id.cancel: {
                binding.searchEdit.clearFocus();
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                ((MainActivity) getActivity()).updatePlayBar();
                ((MainActivity) getActivity()).onBackPressed();
            }
            break;
            // Empties the box (the watcher hides the clear button), refocuses it and shows the
            // keyboard after 200 ms. The panel on screen does not change.
            case R.id.search_clear:
                binding.searchEdit.setText("");
                binding.searchEdit.setCursorVisible(true);
                binding.searchEdit.requestFocus();
                if (inputMethodManager != null) {
                    binding.searchEdit.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            inputMethodManager.showSoftInput(binding.searchEdit, 0);
                        }
                    }, 200);
                }
                break;
            case R.id.search_delete:
                deleteConfirm();
                break;
        }
    }

    /**
     * After confirmation it deletes every stored query, then rebuilds the history panel, which now
     * takes its empty branch and hides the header and delete button.
     */
    private void deleteConfirm() {
        DialogManager.showDeleteConfirmDialog(getContext(), getString(R.string.search_history_delete_hint), new DialogClickListener() {
            @Override
            public void OnCancelClick() {
            }

            @Override
            public void OnConfirmClick() {
                DbManager.getInstance().getSearchHistoryInfoDao().deleteAll();
                showSearchHistory();
            }
        });

    }

    /**
     * @param index 0为音乐，1为YouTube
     */
    private void updateSearchResulttabStatus(int index, boolean isEmpty) {
        // Sets showType to 2 and records the tab, then styles the headers and shows only that
        // tab's list before loading it. isEmpty hides the tab bar only for index 1. The query is
        // logged on every call, tab switches included.
        showType = 2;
        resultSheetIndex = index;
        switch (index) {
            case 0:
                binding.searchResultLayout.headerMusicIndicator.setVisibility(View.VISIBLE);
                binding.searchResultLayout.searchMusicRecyclerview.setVisibility(View.VISIBLE);
                binding.searchResultLayout.headerMusicTitle.setTextColor(getContext().getColor(R.color.c_5aeeee));
                binding.searchResultLayout.headerYoutubeTitle.setTextColor(getContext().getColor(R.color.main_small_text_color));
                binding.searchResultLayout.headerYoutubeIndicator.setVisibility(View.INVISIBLE);
                binding.emptyLayout.getRoot().setVisibility(View.GONE);
                binding.searchResultLayout.searchYoutubeRecyclerview.setVisibility(View.GONE);
                showMusicSearchResult(searchQuery);
                break;
            case 1:
                binding.searchResultLayout.headerMusicIndicator.setVisibility(View.INVISIBLE);
                binding.searchResultLayout.headerMusicTitle.setTextColor(getContext().getColor(R.color.main_small_text_color));
                binding.searchResultLayout.headerYoutubeTitle.setTextColor(getContext().getColor(R.color.c_5aeeee));
                binding.searchResultLayout.headerYoutubeIndicator.setVisibility(View.VISIBLE);
                binding.searchResultLayout.searchMusicRecyclerview.setVisibility(View.GONE);
                binding.searchResultLayout.searchYoutubeRecyclerview.setVisibility(View.VISIBLE);
                showYoutubeSearchResult(searchQuery);
                if (isEmpty) {
                    binding.searchResultLayout.headTab.setVisibility(View.GONE);
                }
                break;
        }
        EventUtil.logEvent("search_content_and", searchQuery);
    }

    /**
     * Disposing the subscriptions stops a pending music search from calling back into a destroyed
     * fragment; the long-lived listeners from onCreate are removed here as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        if (dbDataChangeListener != null) {
            DbManager.getInstance().unRegisterDataChangeListener(dbDataChangeListener);
        }
        if (adListener != null) {
            AdManager.getInstance().unRegisterBigNativeAdlistener(adListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the play listener is tied to the view; the binding itself is kept for reuse.
        PlayManager.getInstance().unregisterPlayStatusListener(playStatusListener);
    }

    /**
     * Puts the loaded banner or native ad into the history panel. The container is cleared first,
     * then a view is added that matches the ad's class from the imported ad SDKs, then a close
     * button, which only hides the container. An unknown ad class still gets the close button and
     * a visible container. Errors are logged and swallowed.
     */
    private void showBannerAd(Object ad) {
        try {
            if (getContext() == null) {
                return;
            }
            binding.searchHistoryLayout.adViewContainer.removeAllViews();
            if (ad instanceof NativeAd) {
                AdmobBigTemplateLayoutBinding admobBigTemplateLayoutBinding = AdmobBigTemplateLayoutBinding.inflate(getLayoutInflater());
                admobBigTemplateLayoutBinding.myTemplate.setStyles(new NativeTemplateStyle.Builder().build());
                admobBigTemplateLayoutBinding.myTemplate.setNativeAd((NativeAd) ad);
                binding.searchHistoryLayout.adViewContainer.addView(admobBigTemplateLayoutBinding.getRoot());
            } else if (ad instanceof com.anythink.nativead.api.NativeAd) {
                com.anythink.nativead.api.NativeAd toponNativeAd = (com.anythink.nativead.api.NativeAd) ad;
                // Only express-style native ads are rendered; any other native ad adds no view.
                if (toponNativeAd != null && toponNativeAd.isNativeExpress()) {
                    ToponBigTemplateLayoutBinding toponBigTemplateLayoutBinding = ToponBigTemplateLayoutBinding.inflate(getLayoutInflater());
                    //推荐您使用默认的样式
                    toponNativeAd.renderAdContainer(toponBigTemplateLayoutBinding.nativeAdView, null);
                    ATNativePrepareExInfo nativePrepareExInfo = new ATNativePrepareExInfo();
                    toponNativeAd.prepare(toponBigTemplateLayoutBinding.nativeAdView, nativePrepareExInfo);
                    binding.searchHistoryLayout.adViewContainer.addView(toponBigTemplateLayoutBinding.getRoot());
                }
            } else if (ad instanceof MaxNativeAd) {
                binding.searchHistoryLayout.adViewContainer.addView(AdManager.getInstance().getPageBannerControl().getMaxNativeAdView());
            } else if (ad instanceof AdView) {
                binding.searchHistoryLayout.adViewContainer.addView((AdView) ad);
            } else if (ad instanceof MaxAdView) {
                binding.searchHistoryLayout.adViewContainer.addView((MaxAdView) ad);
            } else if (ad instanceof ATBannerView) {
                binding.searchHistoryLayout.adViewContainer.addView((ATBannerView) ad);
            }

            ImageView buttonClose = new ImageView(getContext());
            buttonClose.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            buttonClose.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            buttonClose.setImageResource(R.mipmap.ic_big_banner_close);
            binding.searchHistoryLayout.adViewContainer.addView(buttonClose);
            binding.searchHistoryLayout.adViewContainer.setVisibility(View.VISIBLE);
            // Reported to the banner control once the ad view has been placed in this container.
            AdManager.getInstance().getPageBannerControl().setBannerViewDetached();
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.searchHistoryLayout.adViewContainer.setVisibility(View.GONE);
                }
            });
            // Showing the ad may take focus from the box, so focus and the keyboard are restored
            // 200 ms later.
            binding.searchEdit.setCursorVisible(true);
            if (inputMethodManager != null) {
                binding.searchEdit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.searchEdit.requestFocus();
                        inputMethodManager.showSoftInput(binding.searchEdit, 0);
                    }
                }, 200);
            }
        } catch (Exception e) {
            LogUtil.e("mixad", e);
        }
    }

    /**
     * Loads the banner for the history panel. VIP users get an empty, hidden container. Otherwise
     * it shows a loaded ad at once, waits on a load in progress, or starts a new load, and each
     * path ends in showBannerAd.
     */
    private void showHistoryAdView() {
        if (PurcharseManager.getInstance().isVip()) {
            if (binding != null && binding.searchHistoryLayout.adViewContainer != null) {
                binding.searchHistoryLayout.adViewContainer.removeAllViews();
                binding.searchHistoryLayout.adViewContainer.setVisibility(View.GONE);
            }
            return;
        }
        if (AdManager.getInstance().getPageBannerControl() != null) {
            if (AdManager.getInstance().getPageBannerControl().isLoaded()) {
                showBannerAd(AdManager.getInstance().getPageBannerControl().getAd());
            } else if (AdManager.getInstance().getPageBannerControl().isLoading()) {
                AdManager.getInstance().getPageBannerControl().setAdsListener(new AdListener() {
                    @Override
                    public void OnAdLoaded(Object ad) {
                        super.OnAdLoaded(ad);
                        showBannerAd(ad);
                    }
                });
            } else {
                AdManager.getInstance().loadPageBannerAd(new AdListener() {
                    @Override
                    public void OnAdLoaded(Object ad) {
                        super.OnAdLoaded(ad);
                        showBannerAd(ad);
                    }
                });
            }
        } else {
            AdManager.getInstance().loadPageBannerAd(new AdListener() {
                @Override
                public void OnAdLoaded(Object ad) {
                    super.OnAdLoaded(ad);
                    showBannerAd(ad);
                }
            });

        }
    }

}
