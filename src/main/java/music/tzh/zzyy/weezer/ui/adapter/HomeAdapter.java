/*
 * Fills a vertical home-screen list where each row carries its own horizontal inner adapter of
 * music items. Rows come from a paged home request keyed by a continuation token. If the first
 * load fails or comes back empty, a single channel request fills the list instead. Binding the
 * last row calls loadMore, which fetches the next page while a token remains and no request is in
 * flight. A separate guess-like row is built from a favourite record read from the database plus a
 * playlist request. Clicks on inner items are dispatched by the item's music type to playback,
 * navigation and ads.
 */
package music.tzh.zzyy.weezer.ui.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.List;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.bean.AlbumData;
import music.tzh.zzyy.weezer.bean.HomeMusicDataType;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicHomeData;
import music.tzh.zzyy.weezer.bean.YoutubeMusicType;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.config.ResourceUtl;
import music.tzh.zzyy.weezer.databinding.YoutubeMusicHomeItemBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.db.FaveriteMusicInfo;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.myinterface.RxCallback;
import music.tzh.zzyy.weezer.rx.RxTasks;
import music.tzh.zzyy.weezer.rx.YoutubeMusicTasks;
import music.tzh.zzyy.weezer.rx.YoutubeTasks;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.adapter.viewholder.HomeViewHolder;
import music.tzh.zzyy.weezer.ui.base.BaseAdapter;
import music.tzh.zzyy.weezer.ui.base.BaseFrag;
import music.tzh.zzyy.weezer.utils.LogUtil;
import music.tzh.zzyy.weezer.utils.ScreenUtil;
import music.tzh.zzyy.weezer.utils.StringUtils;
import music.tzh.zzyy.weezer.utils.ToastUtils;

public class HomeAdapter extends BaseAdapter<YoutubeMusicData, HomeViewHolder> {
    private BaseFrag baseFragment;
    /**
     * Empty means either nothing has been loaded yet or there is no further page. It is reset to
     * empty by reloadYoutubeMusicHomeData and initYoutubeMusicHomeData, and set from each
     * successful page's continuation. The error and empty branches read it to tell a first load
     * from a later page.
     */
    private String continueToken = "";
    /**
     * Set to true once either the home request or the channel fallback adds rows. It suppresses
     * the fallback and makes initYoutubeMusicHomeData a no-op from then on.
     */
    private boolean initialized = false;

    /**
     * True while a home page request is outstanding, so loadMore and initYoutubeMusicHomeData skip
     * starting another. The channel fallback never sets it.
     */
    private boolean isLoading = false;

    public HomeAdapter(Context context, BaseFrag baseFragment) {
        super(context);
        this.baseFragment = baseFragment;
    }

    /**
     * The click listener captures both the inner adapter and the row. The clicked position
     * therefore indexes the same contents list that setList received. A position of -1 is
     * RecyclerView's no-position value and is ignored.
     */
    private YoutubeMusicHomeItemAdapter getYoutubeHomeItemAdapter(YoutubeMusicData data){
        YoutubeMusicHomeItemAdapter homeItemAdapter = new YoutubeMusicHomeItemAdapter(getContext());
        homeItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClicked(View view, int pos) {
                if (homeItemAdapter == null || homeItemAdapter.getList() == null || pos == -1) {
                    return;
                }
                onYoutubeMusicHomeItemClick(homeItemAdapter, data, pos);
            }
        });
        homeItemAdapter.setList(data.getContents());

        return homeItemAdapter;
    }

    private void getYoutubeMusicHomeData(boolean isInit) {
        // Set synchronously before subscribing, so loadMore's synchronized check sees it as soon
        // as this method returns.
        isLoading = true;
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        compositeDisposable.add(new YoutubeMusicTasks().getYoutubeMusicHomeInfo(continueToken, new RxCallback() {
            @Override
            public void onError(Throwable e) {
                isLoading = false;
                // The fallback runs only for a first-ever load. After a failed later page, the
                // rows and token are left unchanged, so the next bottom reach retries with the
                // same token.
                if (!initialized && StringUtils.isEmpty(continueToken)) {
                    EventUtil.logEvent("music_support_and", "none");
                    initYoutuMusicChannelData();
                }
            }

            @Override
            public void onSuccess(Object obj) {
                YoutubeMusicHomeData data = (YoutubeMusicHomeData) obj;
                // A null result or empty contents counts as "not supported". It takes the same
                // fallback path as an error.
                if (data != null && data.getContents() != null && data.getContents().size() > 0) {
                    MainApplication.isSupportYoutubeMusic = true;
                    // Clearing this returns loadMore to its token-gated path after a forced
                    // reload.
                    MainApplication.loginStatusChange = false;
                    if (!initialized && StringUtils.isEmpty(continueToken)) {
                        EventUtil.logEvent("music_support_and", "support");
                        EventUtil.logEvent("home_content_type_and", "youtube_music");
                    }
                    initialized = true;
                    // If the page has no continuation, loadMore stops requesting further pages.
                    continueToken = data.getContinuation();
                    for (YoutubeMusicData musicData : data.getContents()) {
                        // Once the list holds more than one row, each new row is given the index
                        // of the current last row. With three rows, the first new row gets index
                        // 2, the next gets index 3, and so on. With zero or one rows, plain append
                        // is used.
                        if (getList().size() > 1) {
                            append(getList().size() - 1, musicData);
                        } else {
                            append(musicData);
                        }
                    }
                } else {
                    if (!initialized && StringUtils.isEmpty(continueToken)) {
                        EventUtil.logEvent("music_support_and", "unsupport");
                        initYoutuMusicChannelData();
                    }
                }
                // Cleared only after all rows have been added, in both the supported and
                // unsupported branches.
                isLoading = false;
            }
        }).subscribe());
    }

    /**
     * Fallback source using a fixed channel id, with the same row-insertion rule as the home
     * request. It leaves continueToken empty, so loadMore never pages after this fallback unless
     * the login status changes.
     */
    private void initYoutuMusicChannelData() {
        CompositeDisposable compositeDisposable = new CompositeDisposable(new YoutubeTasks().getYoutubeMusicChannel("UC-9-kyTW8ZkZNDHQJ6FgpwQ", new RxCallback() {
            @Override
            public void onError(Throwable e) {
                EventUtil.logEvent("youtube_music_channel_and", "error");
            }

            @Override
            public void onSuccess(Object obj) {
                YoutubeMusicHomeData data = (YoutubeMusicHomeData) obj;
                if (data != null && data.getContents() != null && data.getContents().size() > 0) {
                    // Marking the adapter initialized here stops initYoutubeMusicHomeData from
                    // requesting again.
                    initialized = true;
                    EventUtil.logEvent("home_content_type_and", "youtube");
                    for (YoutubeMusicData musicData : data.getContents()) {
                        if (getList().size() > 1) {
                            append(getList().size() - 1, musicData);
                        } else {
                            append(musicData);
                        }
                    }
                    EventUtil.logEvent("youtube_music_channel_and", "success");
                } else {
                    EventUtil.logEvent("home_content_type_and", "none");
                    EventUtil.logEvent("youtube_music_channel_and", "fail");
                }
            }
        }).subscribe());
    }

    private void loadMore() {
        // Locks on the adapter instance. Because getYoutubeMusicHomeData sets isLoading before
        // returning, a second caller entering afterwards sees it as true and does nothing.
        synchronized (this) {
            // A login change forces a request with the current token, skipping the
            // empty-token check but not the in-flight check.
            if (MainApplication.loginStatusChange && !isLoading) {
                getYoutubeMusicHomeData(false);
            } else {
                // An empty token means no next page exists, so binding the last row does nothing.
                if (!StringUtils.isEmpty(continueToken) && !isLoading) {
                    getYoutubeMusicHomeData(false);
                }
            }
        }
    }

    /**
     * Runs the action for the item the user clicked. Radio and audio start a radio queue, video
     * plays one item, and the album, artist and playlist types open a detail screen. Every branch
     * except the artist types also requests an interstitial ad.
     */
    private void onYoutubeMusicHomeItemClick(YoutubeMusicHomeItemAdapter adapter, YoutubeMusicData musicData, int pos) {
        // The position comes from the inner adapter built on this same contents list, so it
        // indexes the clicked item.
        MusicData info = musicData.getContents().get(pos);
        if (info == null) {
            return;
        }
        switch (info.getMusicType()) {
            case big_radio:
            case radio:
                if (musicData.getContents() != null && musicData.getContents().size() > 0) {
                    PlayManager.getInstance().setPlaylistTitle(info.getTitle());
                    // Favourite-music rows hand their whole contents list to the player as the
                    // queue. Every other row type passes null.
                    if (musicData.getDataType() == HomeMusicDataType.favrite_music) {
                        PlayManager.getInstance().playRadio(info, musicData.getContents());
                    } else {
                        PlayManager.getInstance().playRadio(info, null);
                    }
                    ((MainActivity) baseFragment.getActivity()).switchToPlayControlFragment();
                    if (musicData.getDataType() != HomeMusicDataType.favrite_music) {
                        // A click count with weight 3 is recorded, except for favourite-music
                        // rows.
                        DbManager.getInstance().addMusicClickInfoCount(info, 3);
                    }
                    EventUtil.logEventPlayClick(info.getId(), info.getTitle(), "recommend_radio");
                    // Both listener overrides only call super, so ad close and show failure behave
                    // as in the base AdListener.
                    AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                        @Override
                        public void OnAdClose() {
                            super.OnAdClose();
                        }

                        @Override
                        public void OnAdShowFail(Object s) {
                            super.OnAdShowFail(s);
                        }
                    });
                }
                break;
            case small_audio:
            case audio:
                if (musicData.getContents() != null && musicData.getContents().size() > 0) {
                    PlayManager.getInstance().setPlaylistTitle(info.getTitle());
                    if (musicData.getDataType() == HomeMusicDataType.favrite_music) {
                        PlayManager.getInstance().playRadio(info, musicData.getContents());
                    } else {
                        PlayManager.getInstance().playRadio(info, null);
                    }
                    ((MainActivity) baseFragment.getActivity()).switchToPlayControlFragment();
                    if (musicData.getDataType() != HomeMusicDataType.favrite_music) {
                        DbManager.getInstance().addMusicClickInfoCount(info, 3);
                    }
                    // Only the event source label differs from the radio branch: favourite rows
                    // report as recommended radio, and all others as the home music source.
                    if (musicData.getDataType() == HomeMusicDataType.favrite_music) {
                        EventUtil.logEventPlayClick(info.getId(), info.getTitle(), "recommend_radio");
                    } else {
                        EventUtil.logEventPlayClick(info.getId(), info.getTitle(), "youtube_home_music");
                    }

                    AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                        @Override
                        public void OnAdClose() {
                            super.OnAdClose();
                        }

                        @Override
                        public void OnAdShowFail(Object s) {
                            super.OnAdShowFail(s);
                        }
                    });
                }
                break;
            case video:
                // Video plays a single item without checking the row's data type, and always
                // records the click count.
                PlayManager.getInstance().playOne(info);
                ((MainActivity) baseFragment.getActivity()).switchToPlayControlFragment();
                DbManager.getInstance().addMusicClickInfoCount(info, 3);
                EventUtil.logEventPlayClick(info.getId(), info.getTitle(), "youtube_home_music");

                AdManager.getInstance().showPlayAd("play_interstitial_ad", new AdListener() {
                    @Override
                    public void OnAdClose() {
                        super.OnAdClose();
                    }

                    @Override
                    public void OnAdShowFail(Object s) {
                        super.OnAdShowFail(s);
                    }
                });
                break;
            case album:
                // Assumes every item typed as album is an AlbumData instance; any other object
                // would fail this cast.
                AlbumData data = (AlbumData) info;
                ((MainActivity) baseFragment.getActivity()).switchToAlbumFragment(data);
                AdManager.getInstance().showMixInteristitialAd("playlist_interstitial_ad", new AdListener() {
                    @Override
                    public void OnAdClose() {
                        super.OnAdClose();
                    }

                    @Override
                    public void OnAdShowFail(Object s) {
                        super.OnAdShowFail(s);
                    }
                });
                break;
            case artist:
            case home_youtube_music_artist:
                ((MainActivity) baseFragment.getActivity()).switchToArtistFragment(info);
                break;
            case youtube_playlist:
                // Builds a playlist with local id 0 from the item's id, title and thumbnail, typed
                // YOUTUBE_PLAYLIST. The playlist branch below differs only in using
                // RECOMMEND_PLAYLIST.
                PlaylistData youData = new PlaylistData(0l, info.getId(), info.getTitle(),
                        info.getThumbnail(), PlaylistData.PlaylistType.YOUTUBE_PLAYLIST, 0);
                ((MainActivity) baseFragment.getActivity()).switchToPlaylistSubFragment(youData);
                AdManager.getInstance().showMixInteristitialAd("playlist_interstitial_ad", new AdListener() {
                    @Override
                    public void OnAdClose() {
                        super.OnAdClose();
                    }

                    @Override
                    public void OnAdShowFail(Object s) {
                        super.OnAdShowFail(s);
                    }
                });

                break;
            case playlist:
                PlaylistData playlist = new PlaylistData(0l, info.getId(), info.getTitle(),
                        info.getThumbnail(), PlaylistData.PlaylistType.RECOMMEND_PLAYLIST, 0);
                ((MainActivity) baseFragment.getActivity()).switchToPlaylistSubFragment(playlist);
                AdManager.getInstance().showMixInteristitialAd("playlist_interstitial_ad", new AdListener() {
                    @Override
                    public void OnAdClose() {
                        super.OnAdClose();
                    }

                    @Override
                    public void OnAdShowFail(Object s) {
                        super.OnAdShowFail(s);
                    }
                });
                break;
            case home_rank_top:
                PlaylistData rankLocalPlaylist = null;
                // Local rank ids get the title and description joined by a space. For example,
                // title "Top" and description "Weekly" give "Top Weekly". Other rank ids use the
                // title alone.
                if (ResourceUtl.isLocalPlaylistId(info.getId())) {
                    rankLocalPlaylist = new PlaylistData(0l, info.getId(), info.getTitle() +" "+ info.getDescription(),
                            info.getThumbnail(), PlaylistData.PlaylistType.RANK, 0);
                } else {
                    rankLocalPlaylist = new PlaylistData(0l, info.getId(), info.getTitle(),
                            info.getThumbnail(), PlaylistData.PlaylistType.RANK, 0);
                }
                ((MainActivity) baseFragment.getActivity()).switchToPlaylistSubFragment(rankLocalPlaylist);
                AdManager.getInstance().showMixInteristitialAd("playlist_interstitial_ad", new AdListener() {
                    @Override
                    public void OnAdClose() {
                        super.OnAdClose();
                    }

                    @Override
                    public void OnAdShowFail(Object s) {
                        super.OnAdShowFail(s);
                    }
                });
                break;
            case home_playlist:
                // Unlike the other playlist branches, this one uses the item's own local and
                // server ids and maps its stored playlist type.
                PlaylistData localPlaylist = new PlaylistData(info.getLocalPlaylistId(), info.getServerPlaylistId(), info.getTitle(),
                        info.getThumbnail(), PlaylistData.getPlaylistType(info.getPlaylistType()), 0);
                ((MainActivity) baseFragment.getActivity()).switchToPlaylistSubFragment(localPlaylist);
                AdManager.getInstance().showMixInteristitialAd("playlist_interstitial_ad", new AdListener() {
                    @Override
                    public void OnAdClose() {
                        super.OnAdClose();
                    }

                    @Override
                    public void OnAdShowFail(Object s) {
                        super.OnAdShowFail(s);
                    }
                });
                // Library clicks are logged only for rows of the playlist data type, using the
                // lower-cased name of the mapped playlist type.
                if (musicData.getDataType() == HomeMusicDataType.playlist) {
                    EventUtil.logEvent("home_library_click_and", PlaylistData.getPlaylistType(info.getPlaylistType()).toString().toLowerCase());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void append(YoutubeMusicData data) {
        // Attaching an inner adapter before the base stores the row ensures onBindViewHolder
        // always has one to set. The other add and replace overrides below do the same.
        data.setYoutubeMusicHomeItemAdapter(getYoutubeHomeItemAdapter(data));

        super.append(data);
    }

    @Override
    public void append(int pos, YoutubeMusicData data) {
        data.setYoutubeMusicHomeItemAdapter(getYoutubeHomeItemAdapter(data));

        super.append(pos, data);
    }

    @Override
    public void replace(int pos, YoutubeMusicData data) {
        // Replacing builds a fresh inner adapter for the new row rather than reusing the old row's
        // adapter.
        data.setYoutubeMusicHomeItemAdapter(getYoutubeHomeItemAdapter(data));

        super.replace(pos, data);
    }

    @Override
    public void appendList(List<YoutubeMusicData> list) {
        // Each row in the batch gets its inner adapter before the whole list is handed to the base
        // class.
        for (YoutubeMusicData musicData : list) {
            musicData.setYoutubeMusicHomeItemAdapter(getYoutubeHomeItemAdapter(musicData));
        }

        super.appendList(list);
    }

    /**
     * isGuessMusicLoading blocks overlapping guess-like loads. isGuessMusicInitialized is set only
     * once a non-empty guess row has been placed. curFaveriteMusicInfo holds the last favourite
     * record read and is also passed back into the next database query.
     */
    boolean isGuessMusicLoading = false;
    boolean isGuessMusicInitialized = false;
    FaveriteMusicInfo curFaveriteMusicInfo;


    /**
     * Ignored while a guess-like load is running. The animator is optional and only used when
     * isRefresh is true.
     */
    public void refreshGuessLikeMusic(boolean isRefresh, ObjectAnimator animator) {
        if (!isGuessMusicLoading) {
            loadGuessMusicData(isRefresh, animator);
        }
    }

    /**
     * Because the flag stays false after failures or empty results, later calls to this method
     * retry.
     */
    public void initGuessLikeMusic() {
        if (!isGuessMusicInitialized) {
            refreshGuessLikeMusic(false, null);
        }
    }


    /**
     * Two-step chain: read a favourite record from the database, then request the playlist it
     * points to. Every failure path ends the animator and clears the loading flag, and shows an
     * error toast only on refresh.
     */
    private void loadGuessMusicData(boolean isRefresh, ObjectAnimator animator) {
        isGuessMusicLoading = true;
        if (isRefresh && animator != null) {
            animator.start();
        }
        RxTasks rxTasks = new RxTasks();
        // On the first call, the argument passed to the query is the current curFaveriteMusicInfo,
        // which is still null. This callback then overwrites it with the record that was read.
        rxTasks.getFavriteMusicFromDb(new RxCallback() {
            @Override
            public void onError(Throwable e) {
                if (isRefresh && animator != null) {
                    animator.end();
                }
                isGuessMusicLoading = false;
                if (isRefresh) {
                    ToastUtils.showCustomErrorToast(getContext().getString(R.string.refresh_error), Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                curFaveriteMusicInfo = (FaveriteMusicInfo) obj;
                CompositeDisposable compositeDisposable = new CompositeDisposable();
                // The record's PId is used as the playlist id for the second request.
                compositeDisposable.add(new YoutubeMusicTasks().getMusicPlaylist(curFaveriteMusicInfo.getPId(), new RxCallback() {
                    @Override
                    public void onError(Throwable e) {
                        if (isRefresh && animator != null) {
                            animator.end();
                        }
                        isGuessMusicLoading = false;
                        if (isRefresh) {
                            ToastUtils.showCustomErrorToast(getContext().getString(R.string.refresh_error), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        if (isRefresh && animator != null) {
                            animator.end();
                        }
                        isGuessMusicLoading = false;
                        List<MusicData> infos = (List<MusicData>) obj;
                        // An empty result clears the loading flag but changes no row, and leaves
                        // isGuessMusicInitialized false.
                        if (infos.size() > 0) {
                            isGuessMusicInitialized = true;
                            YoutubeMusicData data = new YoutubeMusicData();
                            data.setDataType(HomeMusicDataType.guess_like);
                            data.setStrapline(getContext().getString(R.string.guess_music));
                            data.setTitle(curFaveriteMusicInfo.getTitle());
                            data.setContents(infos);
                            // the guess-like row goes after the playlist row when one is present
                            int pos = 1;
                            // For example, with rows [music_radio, playlist, ...] the index
                            // becomes 2. With no playlist row anywhere in the list, it stays 1.
                            for (YoutubeMusicData musicData : getList()) {
                                if (musicData.getDataType() == HomeMusicDataType.playlist) {
                                    pos = 2;
                                    break;
                                }
                            }

                            // A refresh replaces whatever row sits at that index, which is the
                            // earlier guess row when the list layout is unchanged. The first load
                            // inserts the row at that index instead.
                            if (isRefresh) {
                                replace(pos, data);
                            } else {
                                append(pos, data);
                            }
                        }
                    }
                }).subscribe());
            }
        }, curFaveriteMusicInfo);
    }

    /**
     * Unlike initYoutubeMusicHomeData, this requests even when a load is in flight or the adapter
     * is already initialized.
     */
    public void reloadYoutubeMusicHomeData() {
        continueToken = "";
        getYoutubeMusicHomeData(true);
    }

    public void initYoutubeMusicHomeData() {
        // Runs only before any rows were loaded and while no request is outstanding. The token is
        // cleared so the first page is requested.
        if (!initialized && !isLoading) {
            continueToken = "";
            getYoutubeMusicHomeData(true);
        }
    }


    /**
     * View types: 3 for favourite-music rows, 2 for music_radio rows, and 1 for everything else.
     * onCreateViewHolder uses this to choose the inner grid.
     */
    @Override
    public int getItemViewType(int position) {
        if (get(position).getDataType() == HomeMusicDataType.favrite_music) {
            return 3;
        } else if (get(position).getDataType() == HomeMusicDataType.music_radio) {
            return 2;
        }
        return 1;
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        YoutubeMusicHomeItemBinding binding = YoutubeMusicHomeItemBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        switch (viewType) {
            case 2:
                // In a horizontal GridLayoutManager the span count is the number of rows, so types
                // 2 and 3 lay items out three rows tall.
                binding.songsRecycle.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.HORIZONTAL, false));
                break;

            case 3:
                binding.songsRecycle.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.HORIZONTAL, false));
                break;

            default:
                // All other row types scroll as a single horizontal line.
                binding.songsRecycle.setLayoutManager(new GridLayoutManager(getContext(), 1, RecyclerView.HORIZONTAL, false));
                break;
        }

        // Each holder receives this adapter's own click listener and the adapter itself, along
        // with the binding.
        return new HomeViewHolder(binding, getOnItemClickListener(), this, getContext());
    }


    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
        // New params are built on every bind because a recycled view may still carry the margins
        // of another position.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // The first row gets no margins. The last row, when there is more than one, gets a 12dp
        // top margin for home_playlist items or 20dp otherwise, plus an 88dp bottom margin. Middle
        // rows get only the top margin.
        if (position == 0) {
            params.setMargins(0, 0, 0, ScreenUtil.dp2px(0));
            holder.itemView.setLayoutParams(params);
        } else if (getList().size() > 1 && position == getItemCount() - 1) {
            params.setMargins(0, ScreenUtil.dp2px(get(position).getMusicType() == YoutubeMusicType.home_playlist ? 12 : 20), 0, ScreenUtil.dp2px(88));
            holder.itemView.setLayoutParams(params);
        } else {
            params.setMargins(0, ScreenUtil.dp2px(get(position).getMusicType() == YoutubeMusicType.home_playlist ? 12 : 20), 0, 0);
            holder.itemView.setLayoutParams(params);
        }
        holder.updateView(get(position),false);
        // The row's inner adapter is swapped onto the recycled inner RecyclerView each bind, so
        // items never carry over from another row.
        holder.getRecyclerView().setAdapter(get(position).getYoutubeMusicHomeItemAdapter());

        // Binding the last position starts paging. For example, with 10 rows, binding position 9
        // calls loadMore.
        if (position >= (getItemCount() - 1)) {
            LogUtil.d("weezer_music", "HomeAdapter Bottom Reached!!!,Load More");
            loadMore();
        }
    }
}
