/*
 * Shows one artist's page from a MusicData passed in the fragment arguments. initData fetches the
 * artist's sections through YoutubeMusicTasks, then builds one child adapter per section inside an
 * outer MusicChannelResultAdapter shown in the grid. Listeners registered with DbManager and
 * PlayManager in onCreate refresh every child adapter when stored data or play state changes, and
 * onDestroy removes them. onStart and onStop switch the window into a transparent,
 * layout-fullscreen status bar and back. Clicks on items and on section headers route by music
 * type to playback, playlist, artist, album or sub-list screens, and some routes also request an
 * interstitial ad.
 */
package music.tzh.zzyy.weezer.ui.artist;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.bean.AlbumData;
import music.tzh.zzyy.weezer.bean.MusicArtistData;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicType;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.FragmentArtistLayoutBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.myinterface.DbDataChangeListener;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.myinterface.PlayListener;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.rx.YoutubeMusicTasks;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.adapter.MusicChannelResultAdapter;
import music.tzh.zzyy.weezer.ui.adapter.MusicChannelResultItemAdapter;
import music.tzh.zzyy.weezer.ui.alubum.AlubumListFragment;
import music.tzh.zzyy.weezer.ui.base.BaseFrag;
import music.tzh.zzyy.weezer.utils.AnimUtils;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.view.AppBarStateChangeListener;

/**
 * Lifecycle order matters here: listeners live from onCreate to onDestroy, the binding survives
 * view recreation, and the fullscreen window state lives from onStart to onStop.
 */
public class ArtistFragment extends BaseFrag implements View.OnClickListener {

    /**
     * Created once and reused when the view is recreated, so the header, grid and loaded adapters
     * stay in place after returning from the back stack.
     */
    private FragmentArtistLayoutBinding binding;
    /**
     * The artist item this page was opened for; only its id is used, as the key for the remote
     * request.
     */
    private MusicData artistData;
    /**
     * Outer adapter with one entry per artist section, each paired with a child adapter for that
     * section's items; it stays null until the first successful load.
     */
    private MusicChannelResultAdapter resultAdapter;

    /**
     * System UI visibility flags saved by changeToFullScreen, so that changeToNotFullScreen can
     * put back what the window had before.
     */
    private int option;
    private DbDataChangeListener dbDataChangeListener;
    private PlayListener playStatusListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one the opener used when building the Bundle; requireArguments
        // throws if the fragment was created without arguments.
        artistData = requireArguments().getParcelable("PlaylistData.PlaylistData");
        dbDataChangeListener = new DbDataChangeListener() {
            @Override
            public void onDataChanged(MusicData musicData) {
                // Runs the interface's default handling first, then redraws every section so item
                // state that depends on stored data is shown again.
                DbDataChangeListener.super.onDataChanged(musicData);
                if (resultAdapter != null) {
                    for (MusicChannelResultItemAdapter adapter : resultAdapter.getAdapterList()) {
                        adapter.notifyDatasetChanged();
                    }
                }
            }
        };
        // Registered for the whole fragment lifetime, not just the view; the matching unregister
        // is in onDestroy.
        DbManager.getInstance().registerDataChangeListener(dbDataChangeListener);
        playStatusListener = new PlayListener() {
            @Override
            public void onProgressUpdate(int percent, long currentPosition, long totalDuration) {

            }

            @Override
            public void onPlaySourceChange() {

            }

            @Override
            public void onPlayStatusChange(boolean isPlaying) {
                // Only play/pause changes trigger a redraw, so each section's item rows can update
                // their playing state; the other callbacks are ignored.
                if (resultAdapter != null) {
                    for (MusicChannelResultItemAdapter adapter : resultAdapter.getAdapterList()) {
                        adapter.notifyDatasetChanged();
                    }
                }
            }

            @Override
            public void onPlayerError(boolean isCachePlaying) {

            }

            @Override
            public void onPlayListChange() {

            }
        };
        PlayManager.getInstance().registerPlayStatusListener(playStatusListener);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating and wiring only when binding is null keeps the existing views and adapters
        // when onCreateView runs again after a back navigation.
        if(binding == null) {
            binding = FragmentArtistLayoutBinding.inflate(inflater, container, false);
            initView();
        }
        // Called on every view creation, but initData only fetches when nothing has loaded yet, so
        // a return trip does not reload the page.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initData() {
        // A fetch happens when no adapter exists yet or the last result had no sections, so an
        // empty or failed load is retried the next time the view is created.
        if(resultAdapter == null || resultAdapter.getList().size() == 0) {
            AnimUtils.showloadingAnim(binding.pagView);
            CompositeDisposable childFragmentDis = new CompositeDisposable();
            // subscribe() starts the request at once; the result reaches onSuccess or onError
            // below.
            childFragmentDis.add(new YoutubeMusicTasks().getYoutubeMusicArtist(artistData.getId(), new RxCallback() {
                @Override
                public void onSuccess(Object o) {
                    // Any exception while filling the page, such as a result that is not a
                    // MusicArtistData, is logged and leaves the page partly filled instead of
                    // crashing.
                    try {
                        binding.pagView.stop();
                        binding.pagView.setVisibility(View.GONE);
                        MusicArtistData data = (MusicArtistData) o;
                        updataCover(data);
                        // The play button was made unclickable in initView and becomes usable only
                        // once data has arrived.
                        binding.channelPlay.setClickable(true);
                        binding.playlistName.setText(data.getTitle());
                        binding.toolbar.setTitle(data.getTitle());
                        ArrayList<MusicChannelResultItemAdapter> childlist = new ArrayList<>();
                        // One child adapter per section, built in the same order as the section
                        // list passed to setList below, so section i and child adapter i describe
                        // the same content.
                        for(YoutubeMusicData musicData : data.getContents()) {
                            MusicChannelResultItemAdapter childAdapter = new MusicChannelResultItemAdapter(getContext());
                            childAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClicked(View itemView, int position) {
                                    // NO_POSITION is reported when the row is no longer bound to
                                    // the adapter, for example during a layout change, so such
                                    // clicks are dropped.
                                    if (childAdapter.getList() != null && position != RecyclerView.NO_POSITION) {
                                        onMusicItemClick(childAdapter.get(position), position);
                                    }
                                }
                            });
                            childAdapter.setList(musicData.getContents());
                            childlist.add(childAdapter);
                        }
                        resultAdapter = new MusicChannelResultAdapter(getContext(), childlist);
                        resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClicked(View itemView, int position) {
                                // Here position indexes the section list, so a click on the third
                                // section header passes data.getContents().get(2) to
                                // onItemMoreClick.
                                if(data != null)
                                    onItemMoreClick(data.getContents().get(position));
                            }
                        });
                        resultAdapter.setList(data.getContents());
                        binding.gridView.setAdapter(resultAdapter);
                        resultAdapter.notifyDataSetChanged();
                        // The empty message is shown when the artist result has no sections, and
                        // is hidden again if a later load finds some.
                        if(data.getContents() == null || data.getContents().size() == 0) {
                            binding.emptyText.setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyText.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        LogUtil.e("weezer_music", e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request hides the loading animation, shows the empty message and
                    // keeps the play button unclickable.
                    binding.pagView.stop();
                    binding.pagView.setVisibility(View.GONE);
                    binding.channelPlay.setClickable(false);
                    binding.emptyText.setVisibility(View.VISIBLE);
                }
            }).subscribe());
        }
    }

    private void changeToNotFullScreen() {
        // Restores the flags captured by changeToFullScreen and the app's normal status bar color.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(option);
        getActivity().getWindow().setStatusBarColor(getContext().getColor(R.color.main_color));
    }

    private void changeToFullScreen() {
        View decorView = getActivity().getWindow().getDecorView();
        // The current flags are saved to the field before they are overwritten, so
        // changeToNotFullScreen can restore them.
        option = decorView.getSystemUiVisibility();
        // This local variable hides the field of the same name, so the field still holds the saved
        // flags after this line.
        int option =  View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so the transparent status bar applies only while this page is
        // visible.
        changeToFullScreen();
    }

    @Override
    public void onStop() {
        super.onStop();
        changeToNotFullScreen();
    }

    private void initView() {
        binding.channelPlay.setOnClickListener(this);
        binding.channelPlay.setClickable(false);
        // The column count comes from a resource, so it can differ between device configurations.
        binding.gridView.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.music_grid_num_columns)));
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The window is restored before going back, so the previous screen does not appear
                // under the fullscreen flags.
                changeToNotFullScreen();
                ((MainActivity) getActivity()).onBackPressed();
            }
        });
        binding.appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Fully expanded shows the bottom layout over a transparent toolbar; fully
                // collapsed hides it and darkens the toolbar. Any in-between state only hides the
                // bottom layout and keeps whichever toolbar color was set last.
                if (state == State.EXPANDED) {
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.toolbar.setBackgroundColor(getContext().getColor(R.color.transparent));
                } else if (state == State.COLLAPSED) {
                    binding.bottomLayout.setVisibility(View.INVISIBLE);
                    binding.toolbar.setBackgroundColor(getContext().getColor(R.color.c_bf000000));
                } else {
                    binding.bottomLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
        binding.gridView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int i, int y) {
                super.onScrolled(recyclerView, i, y);
                // Only logs the vertical scroll distance; scrolling has no other effect on the
                // page.
                LogUtil.i("weezer_music", "onScrollChange" + " dy = " + y);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);
            }
        });
    }

    private void updataCover(MusicArtistData data) {
        try {
            // The artist thumbnail is center-cropped into the header; if loading fails, Glide
            // shows the artist placeholder instead.
            Glide.with(getContext()).load(data.getThumbnail())
                    .apply(new RequestOptions()
                            .transform(new CenterCrop()))
                    .error(R.mipmap.placeholder_cover_artist_64)
                    .into(binding.channelCover);
        } catch (Exception e) {
            LogUtil.e("tzh", e);
        }
        // The play button is visible only if at least one section is of the audio type, since that
        // is what onClick plays. If contents is null, its visibility is left unchanged.
        if(data.getContents() != null) {
            boolean hasMusic = false;
            for(YoutubeMusicData musicData : data.getContents()) {
                if(musicData.getMusicType() == YoutubeMusicType.audio) {
                    hasMusic = true;
                    break;
                }
            }
            if(hasMusic) {
                binding.channelPlay.setVisibility(View.VISIBLE);
            } else {
                binding.channelPlay.setVisibility(View.INVISIBLE);
            }
        }
    }

    // Dispatches on the ordinal of the item's music type
    private void onMusicItemClick(MusicData youtubeMusicData, int position) {
        // The case numbers are enum ordinals, so reordering the constants of the music type enum
        // changes which branch runs. Ordinals other than 1, 3, 5, 6 and 9 do nothing.
        switch (youtubeMusicData.getMusicType().ordinal()) {
            case 1:
                //播放音乐
                if(resultAdapter != null && resultAdapter.getList() != null) {
                    // position is relative to the clicked section, so the loop looks for the audio
                    // section whose item at that index is this exact object (reference equality),
                    // and skips audio sections with too few items.
                    for(YoutubeMusicData data : resultAdapter.getList()){
                        if(data.getMusicType() == YoutubeMusicType.audio && data.getContents() != null
                                && position < data.getContents().size()
                                && data.getContents().get(position) == youtubeMusicData) {
                            // The whole matching section becomes the play queue, with playback
                            // starting at the clicked item; for example, a click on the second
                            // item of a five-track section queues all five and starts at index 1.
                            PlayManager.getInstance().setPlaylistTitle(data.getTitle());
                            // position is used as an index into the contents of the audio
                            // section that holds the clicked item.
                            PlayManager.getInstance().playAll(data.getContents(), position);
                            // Clicking an item counts as 3 in the stored click statistics for that
                            // track.
                            DbManager.getInstance().addMusicClickInfoCount(data.getContents().get(position), 3);
                            EventUtil.logEventPlayClick(data.getContents().get(position).getId(), data.getContents().get(position).getTitle(), "artist");
                            ((MainActivity) getActivity()).switchToPlayControlFragment();
                            AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                                @Override
                                public void OnAdClose() {
                                    super.OnAdClose();
                                }

                                @Override
                                public void OnAdShowFail(Object errorCode) {
                                    super.OnAdShowFail(errorCode);
                                }
                            });
                            // This break leaves only the for loop, after the first matching
                            // section; the break below leaves the switch.
                            break;
                        }
                    }
                }
                break;
            case 5:
                // The item is wrapped as a recommended playlist with 0 for both numeric fields, so
                // the playlist screen can load it by the item's id.
                PlaylistData playlist = new PlaylistData(0L, youtubeMusicData.getId(), youtubeMusicData.getTitle(),
                        youtubeMusicData.getThumbnail(), PlaylistData.PlaylistType.RECOMMEND_PLAYLIST, 0);
                ((MainActivity) getActivity()).switchToPlaylistSubFragment(playlist);
                AdManager.getInstance().showMixInteristitialAd("playlist_interstitial_ad", new AdListener() {
                    @Override
                    public void OnAdClose() {
                        super.OnAdClose();
                    }

                    @Override
                    public void OnAdShowFail(Object errorCode) {
                        super.OnAdShowFail(errorCode);
                    }
                });
                break;
            case 3:
                // A single-item click plays only that item instead of queuing a section, then
                // records the click and shows the player just as the section route does.
                PlayManager.getInstance().playOne(youtubeMusicData);
                DbManager.getInstance().addMusicClickInfoCount(youtubeMusicData, 3);
                EventUtil.logEventPlayClick(youtubeMusicData.getId(), youtubeMusicData.getTitle(), "artist");
                ((MainActivity) getActivity()).switchToPlayControlFragment();
                AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                    @Override
                    public void OnAdClose() {
                        super.OnAdClose();
                    }

                    @Override
                    public void OnAdShowFail(Object errorCode) {
                        super.OnAdShowFail(errorCode);
                    }
                });
                break;
            case 6:
                ((MainActivity) getActivity()).switchToArtistFragment(youtubeMusicData);
                break;
            case 9:
                ((MainActivity) getActivity()).switchToAlbumFragment((AlbumData) youtubeMusicData);
                AdManager.getInstance().showMixInteristitialAd("playlist_interstitial_ad", new AdListener() {
                    @Override
                    public void OnAdClose() {
                        super.OnAdClose();
                    }

                    @Override
                    public void OnAdShowFail(Object errorCode) {
                        super.OnAdShowFail(errorCode);
                    }
                });
                break;
        }
    }

    // Dispatches on the ordinal of the section's music type
    private void onItemMoreClick(YoutubeMusicData youtubeMusicData) {
        // A section of ordinal 9 opens the album list under the "PlaylistData.PlaylistData" key,
        // while ordinals 1 and 3 open ArtistSubFragment under "Search.music.data". Each receiving
        // fragment reads its own key, so the two keys must not be swapped.
        switch (youtubeMusicData.getMusicType().ordinal()) {
            case 9:
                AlubumListFragment subFragment = new AlubumListFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("PlaylistData.PlaylistData", youtubeMusicData);
                subFragment.setArguments(bundle);
                ((MainActivity) getActivity()).switchToFragment(subFragment, true, "artist_sub_fragment_tag");
                break;
            case 1:
            case 3:
                ArtistSubFragment subFragment2 = new ArtistSubFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("Search.music.data", youtubeMusicData);
                subFragment2.setArguments(bundle2);
                ((MainActivity) getActivity()).switchToFragment(subFragment2, true, "artist_sub_fragment_tag");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView matches registration in onCreate,
        // so the listeners stay active while the view is on the back stack.
        if(dbDataChangeListener != null) {
            DbManager.getInstance().unRegisterDataChangeListener(dbDataChangeListener);
        }
        PlayManager.getInstance().unregisterPlayStatusListener(playStatusListener);
    }

    @Override
    public void onClick(View v) {
        // Handles the header back button and the artist play button; initView attaches this
        // listener to the play button.
        switch (v.getId()) {
            case R.id.header_back:
                changeToNotFullScreen();
                ((MainActivity) getActivity()).onBackPressed();
                break;
            case R.id.channel_play:
                if(resultAdapter != null && resultAdapter.getList() != null) {
                    for(YoutubeMusicData data : resultAdapter.getList()){
                        // Only the first audio section is played, from its first item; that
                        // section must hold at least one item, because get(0) is read for the
                        // click count.
                        if(data.getMusicType() == YoutubeMusicType.audio) {
                            PlayManager.getInstance().setPlaylistTitle(data.getTitle());
                            PlayManager.getInstance().playAll(data.getContents(), 0);
                            DbManager.getInstance().addMusicClickInfoCount(data.getContents().get(0), 3);
                            // Redraws the outer list so the sections can show the new play state
                            // right away, without waiting for the play status callback.
                            resultAdapter.notifyDataSetChanged();
                            ((MainActivity) getActivity()).switchToPlayControlFragment();
                            AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                                @Override
                                public void OnAdClose() {
                                    super.OnAdClose();
                                }

                                @Override
                                public void OnAdShowFail(Object errorCode) {
                                    super.OnAdShowFail(errorCode);
                                }
                            });
                            break;
                        }
                    }
                }
                break;
        }
    }
}
