/*
 * Runs a search screen that switches between a list of past queries and a single-column list of
 * results. Arguments give the first query and which pane to open; onCreateView then shows history
 * when showType is 0 or results when it is 2. A keyboard search, a tap on a history entry and the
 * retry button all call checNetworkAvailable, which drops the adapter so that
 * showYoutubeSearchResult builds a new one and loadSearchData fetches tracks through VerifyTasks.
 * Play and database listeners are added in onCreate and removed in onDestroy, and the activity's
 * bottom view is hidden in onCreateView and shown again in onDestroyView.
 */
package music.tzh.zzyy.weezer.verify.search;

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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import javax.net.ssl.SSLException;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.FragmentVerifySearchBinding;
import music.tzh.zzyy.weezer.databinding.SearchHistoryCellBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.db.SearchHistoryInfo;
import music.tzh.zzyy.weezer.db.genarate.SearchHistoryInfoDao;
import music.tzh.zzyy.weezer.manager.DialogManager;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.myinterface.DbDataChangeListener;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.myinterface.PlayListener;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.ui.base.BaseFrag;
import music.tzh.zzyy.weezer.utils.AnimUtils;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.NetworkUtil;
import music.tzh.zzyy.weezer.utils.StringUtils;
import music.tzh.zzyy.weezer.utils.ToastUtils;
import music.tzh.zzyy.weezer.verify.ExploreCellAdapter;
import music.tzh.zzyy.weezer.verify.VerifyActivity;
import music.tzh.zzyy.weezer.verify.VerifyTasks;

public class VerifySearchFragment extends BaseFrag implements View.OnClickListener {
    /**
     * Bundle keys for the fragment's arguments; onCreate reads QUERY, SHOW_TYPE and
     * SEARCH_TAB_TYPE.
     */
    public static String TITLE = "SearchFragment.Title";
    public static String SHOW_TYPE = "SearchFragment.ShowType";
    public static String SEARCH_TYPE = "SearchFragment.searchType";
    public static String QUERY = "SearchFragment.Query";
    public static String SEARCH_TAB_TYPE = "SearchFragment.search.tab_type";

    /**
     * Query behind the current results; it is set from the arguments, by checNetworkAvailable when
     * the device is online, and by showYoutubeSearchResult.
     */
    private String searchQuery = "";
    /**
     * Field text as it was just before each edit, captured in beforeTextChanged and only written
     * to the log.
     */
    private String searchContent;
    /**
     * checNetworkAvailable and updateSearchResulttabStatus set this to 2 and showSearchHistory
     * sets it to 0, so a recreated view reopens the last pane shown.
     */
    private int showType = 0;  //0 历史记录， 2 搜索结果
    /**
     * Read from SEARCH_TAB_TYPE with a default of 0 and passed through
     * updateSearchResulttabStatus, which stores it.
     */
    private int resultSheetIndex = 0;

    private FragmentVerifySearchBinding binding;
    /**
     * A null adapter means the next showYoutubeSearchResult must create one and start a new
     * request; a non-null adapter makes it reuse the loaded results.
     */
    private ExploreCellAdapter itemAdapter;
    private InputMethodManager inputMethodManager;
    private DbDataChangeListener dbDataChangeListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is checked first because requireArguments throws when there are none; a
        // missing SHOW_TYPE reads as 0, which opens the history pane.
        if (getArguments() != null && requireArguments() != null) {
            searchQuery = requireArguments().getString(QUERY);
            showType = requireArguments().getInt(SHOW_TYPE);
            resultSheetIndex = requireArguments().getInt(SEARCH_TAB_TYPE, 0);
        }

        // Redraws the visible rows whenever DbManager reports a changed MusicData, but only once
        // an adapter exists and holds a list.
        dbDataChangeListener = new DbDataChangeListener() {
            @Override
            public void onDataChanged(MusicData data) {
                if (itemAdapter != null && itemAdapter.getList() != null) {
                    itemAdapter.notifyDataSetChanged();
                }
            }
        };

        // Both listeners are registered here rather than in onCreateView, so they live as long as
        // the fragment, across view recreation, until onDestroy removes them.
        PlayManager.getInstance().registerPlayStatusListener(playStatusListener);
        if (dbDataChangeListener != null) {
            DbManager.getInstance().registerDataChangeListener(dbDataChangeListener);
        }

        // getContext is non-null here because onCreate runs only after the fragment is attached.
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding survives onDestroyView, so coming back from the back stack reuses the same
        // views and their state, and initEvent adds its listeners once.
        if (binding == null) {
            binding = FragmentVerifySearchBinding.inflate(inflater, container, false);
            if (!StringUtils.isEmpty(searchQuery)) {
                binding.searchEdit.setText(searchQuery);
            }
            binding.searchEdit.requestFocus();
            initEvent();
        }

        ((VerifyActivity) getActivity()).showBottomView(false);

        // Any other showType leaves the layout's default visibility untouched.
        switch (showType) {
            case 0:
                showSearchHistory();
                break;
            case 2:
                // With an adapter already present this only shows the results pane again; without
                // one it starts a fetch for searchQuery.
                updateSearchResulttabStatus(resultSheetIndex, false);
                break;
            default:
                break;
        }
        return binding.getRoot();
    }

    /**
     * Shows the loading animation and subscribes to the search task; onError or onSuccess on the
     * callback hides the loader and decides between results, the empty view and the network view.
     */
    private void loadSearchData(final String query) {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        AnimUtils.showloadingAnim(binding.loadingLayout);

        CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(new VerifyTasks().getExploreSearchData(new RxCallback() {
            @Override
            public void onError(Throwable err) {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.loadingLayout.stop();

                // Only connection-type failures (unknown host, timeout, refused connection, SSL)
                // show the toast and the retry layout; any other error just hides the loader and
                // leaves the list as it was.
                if (err != null) {
                    if (err instanceof UnknownHostException ||
                            err instanceof SocketTimeoutException ||
                            err instanceof ConnectException ||
                            err instanceof SSLException) {
                        ToastUtils.showCustomErrorToast(MainApplication.getContext().getString(R.string.network_invalable),
                                1);
                        binding.networkLayout.getRoot().setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onSuccess(Object data) {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.loadingLayout.stop();

                // The callback's data is cast to a list of MusicData. A null or empty list shows
                // the empty view, and so does a result that arrives after a newer search has set
                // itemAdapter to null.
                List<MusicData> musics = (List<MusicData>) data;
                if (itemAdapter != null && musics != null && musics.size() > 0) {
                    itemAdapter.setList(musics);
                } else {
                    binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                }
            }
        }, query).subscribe());
    }

    /**
     * Marks the results pane as current and delegates to showYoutubeSearchResult with the stored
     * searchQuery, so callers must set searchQuery before calling.
     */
    private void updateSearchResulttabStatus(int index, boolean checkNetwork) {
        showType = 2;
        resultSheetIndex = index;
        showYoutubeSearchResult(searchQuery);
    }

    private void initEvent() {
        // The only effect on the UI is to show the clear button while the field holds text and
        // hide it when the field is empty.
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                searchContent = String.valueOf(s);
                LogUtil.i("Search", "beforeTextChanged " + searchContent);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.i("Search", "afterTextChanged " + s.toString());
                if (StringUtils.isEmpty(s.toString())) {
                    binding.searchClear.setVisibility(View.GONE);
                } else {
                    binding.searchClear.setVisibility(View.VISIBLE);
                }
            }
        });

        // Blank input returns early, so nothing is searched or saved; otherwise only
        // IME_ACTION_SEARCH acts, and returning false leaves the action to the default handling.
        binding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (StringUtils.isEmpty(binding.searchEdit.getText().toString())) {
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    checNetworkAvailable(binding.searchEdit.getText().toString(), true);
                    // A null id lets the DAO assign a new one, and because history is listed by id
                    // in descending order, the query just searched appears first.
                    DbManager.getInstance().getSearchHistoryInfoDao().insertOrReplace(
                            new SearchHistoryInfo(null, binding.searchEdit.getText().toString()));
                    if (inputMethodManager != null) {
                        // The keyboard is hidden after a 200 ms delay, which lets the focus and
                        // text changes made by checNetworkAvailable settle first.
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

        // Gaining focus shows the keyboard after 200 ms; losing focus, for example through
        // clearFocus in checNetworkAvailable, hides it at once.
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

        // Retry reruns the search with the text now in the field but, unlike a keyboard search,
        // does not add it to history.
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

        binding.searchDelete.setOnClickListener(this);
        binding.searchClear.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
    }

    /**
     * The steps run in a fixed order: set the text (which updates the clear button), clear the
     * focus (which hides the keyboard), drop the adapter, then load the results or show the
     * offline state. When offline, searchQuery keeps the previous value while showType is already
     * 2.
     */
    private void checNetworkAvailable(String query, boolean isEnter) {
        showType = 2;
        binding.searchEdit.setText(query);
        binding.searchEdit.clearFocus();
        if (inputMethodManager != null) {
            binding.searchEdit.postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager.hideSoftInputFromWindow(binding.searchEdit.getWindowToken(), 0);
                }
            }, 200);
        }
        // Without this reset, showYoutubeSearchResult would find the old adapter and skip loading
        // the new query.
        itemAdapter = null;
        if (NetworkUtil.isConnected(getContext())) {
            this.searchQuery = query;
            updateSearchResulttabStatus(resultSheetIndex, false);
        } else {
            ToastUtils.showCustomWarningToast(getString(R.string.network_invalable),
                    0);
            binding.networkLayout.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the history, empty and network views before showing the results list, so only one
     * state is visible at a time.
     */
    private void showYoutubeSearchResult(String query) {
        this.searchQuery = query;
        binding.searchHistory.setVisibility(View.GONE);
        binding.searchDelete.setVisibility(View.GONE);
        binding.searchHistoryFlowlayout.setVisibility(View.GONE);
        binding.emptyLayout.getRoot().setVisibility(View.GONE);
        binding.networkLayout.getRoot().setVisibility(View.GONE);
        binding.searchResultLayout.getRoot().setVisibility(View.VISIBLE);

        if (itemAdapter == null) {
            itemAdapter = new ExploreCellAdapter(getContext());
            // A grid with a span count of 1 in the vertical direction lays the items out as a
            // plain single-column list.
            binding.searchResultLayout.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.VERTICAL, false));
            binding.searchResultLayout.recycleView.setAdapter(itemAdapter);
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClicked(View view, int position) {
                    // The item at the clicked position is cast to MusicData and played, and the
                    // activity is then asked to show its play controls.
                    PlayManager.getInstance().playOne((MusicData) itemAdapter.get(position));
                    ((VerifyActivity) getActivity()).showPlayControlView();
                }
            });
            loadSearchData(query);
        } else if (itemAdapter.getList().size() == 0) {
            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes the history only after the user confirms in the dialog; cancelling does nothing.
     */
    private void deleteConfirm() {
        DialogManager.showDeleteConfirmDialog(getContext(), getString(R.string.search_history_delete_hint), new DialogClickListener() {
            @Override
            public void OnCancelClick() {

            }

            @Override
            public void OnConfirmClick() {
                // After deleteAll, showSearchHistory rebuilds from an empty table, which leaves no
                // entries and makes the header and delete button invisible.
                DbManager.getInstance().getSearchHistoryInfoDao().deleteAll();
                showSearchHistory();
            }
        });
    }

    /**
     * Rebuilds the history list from the database each time it is called and sets showType to 0.
     */
    private void showSearchHistory() {
        showType = 0;
        binding.searchHistory.setVisibility(View.VISIBLE);
        binding.searchDelete.setVisibility(View.VISIBLE);
        binding.searchResultLayout.getRoot().setVisibility(View.GONE);
        binding.searchHistoryFlowlayout.setVisibility(View.VISIBLE);

        // Sorting by id in descending order lists the most recently inserted queries first.
        List<SearchHistoryInfo> searchHistoryInfoList = DbManager.getInstance().
                getSearchHistoryInfoDao().queryBuilder().
                orderDesc(SearchHistoryInfoDao.Properties.Id).list();
        // Old entries are removed first so that repeated calls do not add each query more than
        // once.
        binding.searchHistoryFlowlayout.removeAllViews();
        // INVISIBLE rather than GONE keeps the header's space in the layout when there is no
        // history.
        if (searchHistoryInfoList == null || searchHistoryInfoList.size() == 0) {
            binding.searchHistory.setVisibility(View.INVISIBLE);
            binding.searchDelete.setVisibility(View.INVISIBLE);
        }

        for (SearchHistoryInfo info : searchHistoryInfoList) {
            SearchHistoryCellBinding cellBinding = SearchHistoryCellBinding.inflate(getLayoutInflater());
            cellBinding.title.setText(info.getQuery());
            binding.searchHistoryFlowlayout.addView(cellBinding.getRoot());
            cellBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an entry saves it again under a new id, which moves that query to
                    // the top the next time the history is rebuilt.
                    DbManager.getInstance().getSearchHistoryInfoDao().insertOrReplace(
                            new SearchHistoryInfo(null, cellBinding.title.getText().toString()));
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

    @Override
    public void onClick(View v) {
        // One handler serves the clear, delete and cancel buttons that initEvent registers,
        // dispatched by view id.
        switch (v.getId()) {
            case R.id.search_clear:
                // Clearing the text makes the text watcher hide the clear button; focus and the
                // delayed keyboard then get the user ready to type again.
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
            case R.id.header_back:
            case R.id.cancel:
                binding.searchEdit.clearFocus();
                // The keyboard is set to hidden before going back, so it does not stay open over
                // the previous screen.
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Of its callbacks, only onPlaySourceChange does anything: it redraws the result rows.
     */
    private PlayListener playStatusListener = new PlayListener() {
        @Override
        public void onPlayStatusChange(boolean status) {

        }

        @Override
        public void onPlayListChange() {

        }

        @Override
        public void onPlayerError(boolean success) {

        }

        @Override
        public void onProgressUpdate(int percent, long duration, long position) {

        }

        @Override
        public void onPlaySourceChange() {
            // delay some to sync the data.
            binding.getRoot().postDelayed(new Runnable() {
                // After the 500 ms wait the adapter may have been dropped by a new search, so it
                // is null-checked before the redraw.
                @Override
                public void run() {
                    if (itemAdapter != null) {
                        itemAdapter.notifyDatasetChanged();
                    }
                }
            }, 500);
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters the same listener instances that onCreate registered, so the singletons stop
        // calling back into this fragment.
        super.onDestroy();
        PlayManager.getInstance().unregisterPlayStatusListener(playStatusListener);
        if (dbDataChangeListener != null) {
            DbManager.getInstance().unRegisterDataChangeListener(dbDataChangeListener);
        }
    }

    @Override
    public void onDestroyView() {
        // Shows the bottom view again, matching the showBottomView(false) call that each
        // onCreateView makes.
        super.onDestroyView();
        ((VerifyActivity) getActivity()).showBottomView(true);
    }
}
