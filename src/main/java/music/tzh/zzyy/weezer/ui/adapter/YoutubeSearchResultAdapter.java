/*
 * Drives a two-level search result list in which each outer row holds a nested grid fed by one
 * section of the search response. The first fetch, started by initialize, builds one inner adapter
 * per returned section. Audio sections show their first three items and keep the rest for a footer
 * tap, and the video section's continuation token is recorded. Later fetches, started by loadMore,
 * append new video items to the second inner adapter. The isLoading flag and continueToken are
 * shared by fetching and paging: a new request is refused while one is pending, and paging stops
 * once the token is empty. Outer rows are bound to inner adapters by matching position, so
 * adapterList must stay aligned with the outer data list.
 */
package music.tzh.zzyy.weezer.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.bean.YoutubeMusicType;
import music.tzh.zzyy.weezer.bean.YoutubeSearchData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.SearchYoutubeItemBinding;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.rx.YoutubeTasks;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.adapter.viewholder.YoutubeSearchResultItemAdapter;
import music.tzh.zzyy.weezer.ui.adapter.viewholder.YoutubeSearchResultViewHolder;
import music.tzh.zzyy.weezer.ui.base.BaseAdapter;
import music.tzh.zzyy.weezer.utils.AnimUtils;
import music.tzh.zzyy.weezer.utils.ScreenUtil;
import music.tzh.zzyy.weezer.utils.StringUtils;

import org.libpag.PAGView;

public class YoutubeSearchResultAdapter extends BaseAdapter<YoutubeSearchData, YoutubeSearchResultViewHolder> {

    /**
     * Set once the first fetch has built the inner adapters, which stops initialize from fetching
     * again; notifyDatasetChanged clears it when the outer list is empty.
     */
    private boolean initialized = false;
    private boolean refreshHappens = false;
    /**
     * Optional listener that receives each fetch's result or error after this adapter has updated
     * its own state.
     */
    private RxCallback rxCallback;
    /**
     * Audio items beyond the first three of the last audio section seen; the footer click appends
     * them to the first inner adapter.
     */
    private List<MusicData> moreMusicDataList;

    private boolean isLoading = false;
    private PAGView loadingView;
    /**
     * Continuation token for the next page of video results; an empty value means there is no
     * further page, so refresh does nothing.
     */
    private String continueToken = "";
    private String searchQuery = "";
    /**
     * One inner adapter per outer row, in the same order as the outer data list.
     */
    private List<YoutubeSearchResultItemAdapter> adapterList;

    public YoutubeSearchResultAdapter(Activity activity) {
        super(activity);
    }


    /**
     * With init true this builds every inner adapter from the response; with init false it only
     * appends the next page of video results.
     */
    private void getYoutubeMusicData(boolean init) {
        isLoading = true;
        if (init && loadingView != null) {
            AnimUtils.showloadingAnim(loadingView);
        }
        new CompositeDisposable().add(YoutubeTasks.getYoutubeSearchData(searchQuery, "EgIQAQ%3D%3D", continueToken, new RxCallback() {
            @Override
            public void onSuccess(Object result) {
                loadingView.stop();
                loadingView.setVisibility(View.GONE);
                List<YoutubeSearchData> dataList = (List<YoutubeSearchData>) result;
                if (init) {
                    // This local list only replaces the field when setAdapterList runs after the
                    // loop, so rows bound during the loop still see the previous adapters.
                    List<YoutubeSearchResultItemAdapter> adapterList = new ArrayList<>();

                    for (YoutubeSearchData searchData : dataList) {
                        YoutubeSearchResultItemAdapter adapter = new YoutubeSearchResultItemAdapter(getContext());
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClicked(View view, int position) {
                                // A position of -1 means the clicked row is no longer bound, so
                                // playback is skipped, but the event is still logged and the play
                                // screen still opens.
                                if (adapter.getList() != null && position != -1) {
                                    PlayManager.getInstance().playOne((MusicData) adapter.get(position));
                                    adapter.notifyDatasetChanged();
                                }
                                EventUtil.logEvent("search_result_click", "video");
                                ((MainActivity) getContext()).switchToPlayControlFragment();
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
                            }
                        });
                        // Example: an audio section with 5 items sets hasMore, shows items 0 to 2,
                        // and keeps items 3 and 4 for the footer; both sublists are views over the
                        // same contents list.
                        if (searchData.getMusicType() == YoutubeMusicType.audio) {
                            if (searchData.getContents().size() > 3) {
                                searchData.setHasMore(true);
                                adapter.setList(searchData.getContents().subList(0, 3));
                                moreMusicDataList = searchData.getContents().subList(3, searchData.getContents().size());
                            } else {
                                adapter.setList(searchData.getContents());
                            }
                        }
                        // Video items are appended, and the section's token is stored both here
                        // and in the inner adapter so that paging can continue from it.
                        if (searchData.getMusicType() == YoutubeMusicType.video) {
                            adapter.appendList(searchData.getContents());
                            continueToken = searchData.getContinueToken();
                            adapter.setSearchQuery(searchQuery);
                            adapter.setContinueToken(continueToken);
                        }
                        adapterList.add(adapter);
                    }
                    setAdapterList(adapterList);
                    initialized = true;
                    // The outer rows are set only while the outer list is empty, so an existing
                    // list is not replaced by a later first fetch.
                    if (getList().size() == 0) {
                        setList(dataList);
                    }
                } else {
                    // Paging appends only to index 1, so it relies on the video section being
                    // second in the first response; with fewer than two adapters nothing is
                    // appended and the token stays unchanged.
                    for (YoutubeSearchData searchData : dataList) {
                        if (getAdapterList().size() > 1) {
                            if (searchData.getMusicType() == YoutubeMusicType.video) {
                                getAdapterList().get(1).appendList(searchData.getContents());
                                continueToken = searchData.getContinueToken();
                            }
                        }
                    }
                }
                // The flag is cleared only after the lists and the token are updated, so the next
                // loadMore sees the new token.
                isLoading = false;
                if (rxCallback != null) {
                    rxCallback.onSuccess(dataList);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Clearing the flag on error lets a later loadMore retry, and because the token is
                // unchanged the retry requests the same page.
                isLoading = false;
                loadingView.stop();
                loadingView.setVisibility(View.GONE);
                if (rxCallback != null) {
                    rxCallback.onError(throwable);
                }
            }
        }).subscribe());
    }

    /**
     * The check and the start of a request happen inside one synchronized block, so two callers
     * cannot both pass the isLoading test.
     */
    private void refresh(boolean isLoading) {
        synchronized (this) {
            if (StringUtils.isEmpty(continueToken) || this.isLoading)
                return;
            getYoutubeMusicData(false);
        }
    }

    public List<YoutubeSearchResultItemAdapter> getAdapterList() {
        return adapterList;
    }

    /**
     * The query and loading view are stored on every call, but a fetch starts only when the
     * adapter is not yet initialized and no request is pending; the token is reset so that the
     * first page is requested.
     */
    public void initialize(String query, PAGView loadingView) {
        this.searchQuery = query;
        this.loadingView = loadingView;
        if (!initialized && !isLoading) {
            continueToken = "";
            getYoutubeMusicData(true);
        }
    }

    /**
     * Gated by the base class's isCanLoadMore flag.
     */
    public void loadMore() {
        if (isCanLoadMore)
            refresh(false);

    }

    /**
     * An empty or null list marks the adapter as uninitialized, so the next initialize fetches
     * again.
     */
    @Override
    public void notifyDatasetChanged() {
        super.notifyDatasetChanged();
        refreshHappens = false;
        if (getList() == null || getList().size() == 0)
            initialized = false;
    }


    @Override
    public void onBindViewHolder(@NonNull YoutubeSearchResultViewHolder holder, int position) {
        // Fresh layout parameters are made on each bind because holders are recycled between the
        // last and the other rows; the last row gets an extra 88dp bottom margin and every row
        // gets a 20dp top margin.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (position == getItemCount() - 1) {
            params.setMargins(0, ScreenUtil.dp2px(20), 0, ScreenUtil.dp2px(88));
            holder.itemView.setLayoutParams(params);
        } else {
            params.setMargins(0, ScreenUtil.dp2px(20), 0, 0);
            holder.itemView.setLayoutParams(params);
        }
        // Video rows are given the full screen height.
        if (get(position).getMusicType() == YoutubeMusicType.video) {
            params.height = ScreenUtil.sHeightPixels;
        }
        holder.updateView(get(position));
        // This requires adapterList to have at least as many entries as the outer list.
        holder.getRecyclerView().setAdapter(adapterList.get(position));
    }

    @NonNull
    @Override
    public YoutubeSearchResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchYoutubeItemBinding binding = SearchYoutubeItemBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        // The grid's column count comes from an integer resource.
        binding.songsRecycle.setLayoutManager(new GridLayoutManager(getContext(), getContext().getResources().getInteger(R.integer.music_grid_num_columns)));
        // The footer expands the hidden audio items: it hides itself, clears hasMore on outer item
        // 0, and appends the stored tail to the first inner adapter, which assumes the audio
        // section is first.
        binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.footerLayout.setVisibility(View.GONE);
                get(0).setHasMore(false);
                if (moreMusicDataList != null && adapterList != null) {
                    if (adapterList.size() > 0) {
                        adapterList.get(0).appendList(moreMusicDataList);
                    }
                }
            }
        });
        YoutubeSearchResultViewHolder viewHolder = new YoutubeSearchResultViewHolder(binding, getOnItemClickListener(), getContext());
        return viewHolder;
    }

    public void setAdapterList(List<YoutubeSearchResultItemAdapter> adapterList) {
        this.adapterList = adapterList;
    }

    public void setRxCallback(RxCallback rxCallback) {
        this.rxCallback = rxCallback;
    }
}
