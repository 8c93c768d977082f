/*
 * Shows the items of one YouTube music entry, passed in the fragment arguments, as a grid. A small
 * native ad adapter sits ahead of the item adapter in a ConcatAdapter. onCreate reads the argument
 * and registers listeners with the DbManager, PlayManager and AdManager singletons, and onDestroy
 * unregisters the same three, so the two must stay paired. onCreateView inflates the binding once
 * and reuses it on later calls, and initView either builds the adapters and starts loading or just
 * redraws the existing adapter. Tapping an item hands the whole list to PlayManager, switches
 * MainActivity to the play control screen and requests an interstitial ad.
 */
package music.tzh.zzyy.weezer.ui.artist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.ad.NativeSmallAdAdapter;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicType;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.FragmentSearchSubBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.myinterface.DbDataChangeListener;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.myinterface.PlayListener;
import music.tzh.zzyy.weezer.myinterface.RecycleDataChangeCallback;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.adapter.MusicChannelSubItemAdapter;
import music.tzh.zzyy.weezer.ui.base.BaseFrag;

public class ArtistSubFragment extends BaseFrag implements View.OnClickListener {
    /**
     * Argument key under which the caller must put a parcelable YoutubeMusicData; onCreate uses
     * requireArguments, so a fragment created without arguments throws there.
     */
    public static final String SEARCH_MUSIC_DATA = "Search.music.data";
    private FragmentSearchSubBinding binding;
    private DbDataChangeListener dbDataChangeListener;
    private YoutubeMusicData youtubeMusicData;
    private MusicChannelSubItemAdapter subAdapter;
    private PlayListener playStatusListener;
    private ConcatAdapter concatAdapter;
    private NativeSmallAdAdapter nativeAdAdapter;
    /**
     * Registered in onCreate and unregistered in onDestroy alongside the other two listeners.
     */
    private AdListener adListener = new AdListener() {

        @Override
        public void OnAdLoaded(Object ad) {
            super.OnAdLoaded(ad);
            if (AdManager.getInstance().getSmallNativeControl()!=null&&AdManager.getInstance().getSmallNativeControl().getAd()!=null) {
                if (nativeAdAdapter!=null&&subAdapter!=null) {
                    subAdapter.getList().size();
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view work; onCreateView and initView dereference youtubeMusicData with
        // no null check, so a missing parcelable fails there.
        youtubeMusicData = requireArguments().getParcelable(SEARCH_MUSIC_DATA);
        dbDataChangeListener = new DbDataChangeListener() {

            @Override
            public void onDataChanged(MusicData data) {
                DbDataChangeListener.super.onDataChanged(data);
                if (null != subAdapter) {
                    // Uses the adapter's own notifyDatasetChanged, which also fires the data
                    // change callback, so the empty view or native ad logic reruns after a
                    // database change.
                    subAdapter.notifyDatasetChanged();
                }
            }

        };
        DbManager.getInstance().registerDataChangeListener(dbDataChangeListener);
        playStatusListener = new PlayListener() {

            @Override
            public void onPlaySourceChange() {
            }

            @Override
            public void onPlayListChange() {
            }

            @Override
            public void onPlayStatusChange(boolean isPlaying) {
                if (null != subAdapter) {
                    // Plain RecyclerView refresh: unlike the database listener above, it does not
                    // fire the data change callback, so only the rows are redrawn when play state
                    // changes.
                    subAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onProgressUpdate(int id, long progress, long duration) {
            }

            @Override
            public void onPlayerError(boolean show) {
            }
        };
        PlayManager.getInstance().registerPlayStatusListener(playStatusListener);
        if (adListener!=null) {
            AdManager.getInstance().registerSmallNativeAdlistener(adListener);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding survives view recreation, so the layout manager is set only on first
        // inflation; albums get two columns, every other type takes the column count from
        // resources.
        if (null == binding) {
            binding = FragmentSearchSubBinding.inflate(inflater, container, false);
            if (youtubeMusicData.getMusicType() == YoutubeMusicType.album) {
                binding.videosGridview.gridView.setLayoutManager(
                        new GridLayoutManager(getActivity(), 2));
            } else {
                binding.videosGridview.gridView.setLayoutManager(new GridLayoutManager(getActivity(),
                        getResources().getInteger(R.integer.music_grid_num_columns)));
            }
        }

        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.headerLayout.headerTitle.setText(youtubeMusicData.getTitle());
        binding.headerLayout.headerBack.setOnClickListener(this);
        // Adapters are rebuilt when none exists yet or the earlier load produced no items;
        // otherwise the loaded list is kept and only redrawn.
        if (null == subAdapter || subAdapter.getList().size() == 0) {
            subAdapter = new MusicChannelSubItemAdapter(getContext(), youtubeMusicData);
            subAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClicked(View view, int position) {
                    if (subAdapter.getList() == null) {
                        return;
                    }
                    // Rejects position -1, which would make the get(position) calls below throw.
                    if (position == -1) {
                        return;
                    }
                    PlayManager.getInstance().setPlaylistTitle(youtubeMusicData.getTitle());
                    // The whole list is passed along with the tapped index, not just the single
                    // tapped item.
                    PlayManager.getInstance().playAll(subAdapter.getList(), position);
                    subAdapter.notifyDataSetChanged();
                    EventUtil.logEventPlayClick(subAdapter.get(position).getId(),
                            subAdapter.get(position).getTitle(),"artist");
                    ((MainActivity)getActivity()).switchToPlayControlFragment();
                    AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                        @Override
                        public void OnAdClose() {
                            super.OnAdClose();
                        }

                        @Override
                        public void OnAdShowFail(Object ad) {
                            super.OnAdShowFail(ad);
                        }
                    });
                }
            });
            subAdapter.setDataChangeCallback(new RecycleDataChangeCallback() {
                @Override
                public void onDatasetChanged(List list) {
                    // A non-null empty list shows the empty layout; a null or non-empty list
                    // instead asks the ad adapter to show its native ad. Nothing here hides the
                    // empty layout again.
                    if (list!=null&&list.size()==0) {
                        binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                    }else {
                        if (null!=nativeAdAdapter) {
                            nativeAdAdapter.showNativeAd();
                        }
                    }
                }
            });
            nativeAdAdapter = new NativeSmallAdAdapter(getContext());
            // The ad adapter is listed first, so its rows come before the music items in the grid.
            concatAdapter = new ConcatAdapter(nativeAdAdapter,subAdapter);
            binding.videosGridview.gridView.setAdapter(concatAdapter);
            switch (youtubeMusicData.getMusicType()) {
                case audio:
                    break;
                case video:
                    break;
            }
            // Called last, after the callbacks are set and the grid adapter is attached, with the
            // loading layout handed to the adapter.
            subAdapter.initialize(binding.loadingLayout);
        } else {
            subAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Removes the three listeners added in onCreate, so the singletons stop calling back into a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != dbDataChangeListener) {
            DbManager.getInstance().unRegisterDataChangeListener(dbDataChangeListener);
        }
        if (adListener!=null) {
            AdManager.getInstance().unRegisterSmallNativeAdlistener(adListener);
        }
        PlayManager.getInstance().unregisterPlayStatusListener(playStatusListener);
    }
}
