/*
 * Feeds a RecyclerView with one kind of MusicData row, chosen once by the viewType passed to the
 * constructor. With 0 it shows songs with a cover, download state and now-playing highlight; any
 * other value shows playlists with a cover, title and subtitle. When the last row binds and
 * load-more is enabled, the matching loadSongs or loadPlaylists call fetches the next page with
 * MusicSearchMoreTask on an RxJava io thread and delivers the result to a callback on the main
 * thread. continuationToken and isLoading decide whether another page is requested, and searchData
 * supplies the values each request sends.
 */
package app.callback;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import format.MapFormatter;
import analytics.Analytics;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import base.BaseAdapter;

import app.media.bundle.MediaHandler;

import app.music.binding.ArtistHeaderBinding;
import app.music.binding.ItemArtistBinding;

import app.music.player.PlayManager;

import android.animation.Animator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;


import com.bumptech.glide.request.RequestOptions;


import app.holders.ClickHandler;
import app.holders.SearchMusicHolder3;
import app.holders.PlainItemHolder;

import app.adtest.ui.ClickDispatcher;

import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;

import app.music.task.DownloadUtils;

import app.player.sheet.ResultHandler;

import app.music.CallbackResultConsumer;
import app.music.MusicSearchMoreTask;



import app.util2.AppHelpers;
import app.util2.StringUtils;

import music.tzh.zzyy.weezer.bean.YoutubeSearchData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

import org.libpag.PAGView;

public final class SongPlaylistAdapter extends BaseAdapter {
    /**
     * Source of the request values: its duration is sent as params and its albumName as browserId.
     * It must be set before either load method runs.
     */
    public YoutubeSearchData searchData;
    public PAGView loadingView;
    /**
     * Set true when a page request starts; while it is true, reaching the bottom of the list
     * starts no further request.
     */
    public boolean isLoading;

    /**
     * Fixed for each adapter. Both create and bind switch on it rather than on the per-position
     * item type, so every row in one adapter has the same layout.
     */
    public final int viewType;

    public SongPlaylistAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    @Override
    public final void refresh() {
        switch(viewType){
            case 0:
                super.refresh();
                if (items != null) {
                    items.size();
                }
                break;
            default:
                super.refresh();
                if (items != null) {
                    items.size();
                }
                break;
        }
    }

    /**
     * Token for the next page; when it is null or empty, the bottom-of-list check requests nothing
     * more.
     */
    public String continuationToken;
    /**
     * Fetches the next songs page by sending continuationToken, searchData.duration,
     * searchData.albumName and the music_songs kind to MusicSearchMoreTask.
     */
    public void loadSongs(boolean showAnim){
        isLoading=true;
        // The load-more path in onBindViewHolder passes false, so automatic paging plays no
        // animation. The PAGView is only touched when it has been set.
        if (showAnim){
            if (loadingView!=null){
                Analytics.showLoading(loadingView);
            }
        }
        String params=searchData.duration;
        String browserId=searchData.albumName;
        String contToken=continuationToken;
        MultiTypeCallback task = new MultiTypeCallback(this, 0);
        // fromCallable runs the task on the io scheduler, and observeOn moves its result and any
        // error to the main thread before the callbacks below see them.
        Observable mus = Observable.fromCallable(new MusicSearchMoreTask(contToken,params,browserId,"music_songs")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Consumer 12 takes the error and 13 the page.
        Observable onResult = mus.doOnError(new CallbackResultConsumer(task, 12));
        Observable onError = onResult.doOnNext(new CallbackResultConsumer(task, 13));
        // MediaHandler 11 serves as both the item and the error subscriber, so an error ends the
        // stream after doOnError has run instead of going unhandled. The resulting Disposable is
        // registered with MapFormatter under key 16.
        MediaHandler onFinally = new MediaHandler(11);
        MapFormatter.register(
                16,
                onError.subscribe(onFinally::accept, onFinally::accept)
        );
    }
    /**
     * Same pipeline as loadSongs, but it asks for the music_playlists kind and reports through a
     * ResultHandler built with this adapter and 3 instead of a MultiTypeCallback.
     */
    public void loadPlaylists(boolean showAnim){
        isLoading=true;
        if (showAnim){
            if (loadingView!=null){
                Analytics.showLoading(loadingView);
            }
        }
        String params=searchData.duration;
        String browserId=searchData.albumName;
        String contToken=continuationToken;
        ResultHandler task = new ResultHandler(this, 3);
        Observable mus = Observable.fromCallable(new MusicSearchMoreTask(contToken,params,browserId,"music_playlists")).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Consumer 12 takes the error and 13 the page.
        Observable onResult = mus.doOnError(new CallbackResultConsumer(task, 12));
        Observable onError = onResult.doOnNext(new CallbackResultConsumer(task, 13));
        MediaHandler onFinally = new MediaHandler(11);
        MapFormatter.register(
                16,
                onError.subscribe(onFinally::accept, onFinally::accept)
        );
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams layoutParams;

        switch(viewType){

            case 0:
                SearchMusicHolder3 searchMusicHolder = (SearchMusicHolder3) holder;
                layoutParams = new RecyclerView.LayoutParams(-1, -2);
                // Song rows get 20dp side margins and 12dp top and bottom. The last row gets 88dp
                // below instead, but only when the list has more than one item, so a single song
                // keeps 12dp.
                if (items.size() > 1 && position == items.size() - 1) {
                    layoutParams.setMargins(ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(12.0f), ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(88.0f));
                    searchMusicHolder.itemView.setLayoutParams(layoutParams);
                } else {
                    layoutParams.setMargins(ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(12.0f), ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(12.0f));
                    searchMusicHolder.itemView.setLayoutParams(layoutParams);
                }
                MusicData musicData = (MusicData) items.get(position);
                Context context = searchMusicHolder.context;
                ArtistHeaderBinding artistHeaderBinding = searchMusicHolder.binding;
                searchMusicHolder.music = musicData;
                // Glide loads the thumbnail with a 30 second timeout, center-crop and 2dp rounded
                // corners. It shows home_cover_error while loading and home_list_placeholder on
                // failure. An exception from building the request is swallowed so the rest of the
                // row still binds.
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(musicData.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0f)))).error(R.mipmap.home_list_placeholder)).placeholder(R.drawable.home_cover_error)).into(artistHeaderBinding.cover);
                } catch (Exception unused) {
                }
                artistHeaderBinding.title.setText(musicData.getTitle());
                // The download icon follows the stored DownloadInfo status. No record or -1 stops
                // the rotation and shows home_ic_play_state; 0 or 1 starts rotating; 2 stops it
                // and shows home_ic_play_state_b. Any other status leaves the icon as it was.
                DownloadInfo downloadTask = DbController.getInstance().getDownloadInfo(musicData);
                if (downloadTask != null) {
                    int state = downloadTask.status;
                    if (state == -1) {
                        Animator animator = searchMusicHolder.rotateAnimator;
                        if (animator != null) {
                            animator.end();
                        }
                        artistHeaderBinding.downloadIcon.setImageResource(R.mipmap.home_ic_play_state);
                    } else if (state == 0 || state == 1) {
                        searchMusicHolder.startRotation();
                    } else if (state == 2) {
                        Animator animator2 = searchMusicHolder.rotateAnimator;
                        if (animator2 != null) {
                            animator2.end();
                        }
                        artistHeaderBinding.downloadIcon.setImageResource(R.mipmap.home_ic_play_state_b);
                    }
                } else {
                    Animator animator3 = searchMusicHolder.rotateAnimator;
                    if (animator3 != null) {
                        animator3.end();
                    }
                    artistHeaderBinding.downloadIcon.setImageResource(R.mipmap.home_ic_play_state);
                }
                // Where downloads are blocked for the country, the download icon is hidden.
                if (DownloadUtils.isDownloadBlockedInCountry()) {
                    artistHeaderBinding.downloadIcon.setVisibility(View.GONE);
                }
                // The title is highlighted only when this row's id equals the id of PlayManager's
                // current music. With nothing playing, every title uses the primary color.
                if (PlayManager.getInstance().currentMusic == null || !searchMusicHolder.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
                    artistHeaderBinding.title.setTextColor(context.getColor(R.color.home_text_primary));
                } else {
                    artistHeaderBinding.title.setTextColor(context.getColor(R.color.home_text_highlight));
                }
                // An empty or null description clears the subtitle, so a recycled row does not
                // show the previous song's text.
                if (!StringUtils.isNullOrEmpty(musicData.getDescription())) {

                    artistHeaderBinding.subtitle.setText(musicData.getDescription());
                } else {
                    artistHeaderBinding.subtitle.setText("");
                }

                // Binding the last position triggers paging. Synchronizing on the adapter and
                // checking isLoading, which loadSongs sets before returning, means repeated binds
                // of the bottom row start only one request while isLoading stays true. An empty
                // continuationToken means there is no further page.
                if (position >= items.size() - 1 && this.loadMoreEnabled) {
                    Log.d("weezer_music","Bottom Reached!!!,Load More");

                    synchronized (this) {
                        if (!StringUtils.isNullOrEmpty(continuationToken) && !isLoading) {
                            loadSongs(false);

                        }
                    }
                }

                break;

            default:
                PlainItemHolder playlistHolder = (PlainItemHolder) holder;
                layoutParams = new RecyclerView.LayoutParams(-1, -2);
                // Playlist rows get 20dp left, top and right margins and no bottom margin,
                // including the last row.
                layoutParams.setMargins(ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(20.0f), 0);
                playlistHolder.itemView.setLayoutParams(layoutParams);
                MusicData playlistData = (MusicData) items.get(position);
                ItemArtistBinding binding = playlistHolder.binding;
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(playlistHolder.context).load(playlistData.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0f)))).error(R.mipmap.home_list_placeholder)).placeholder(R.drawable.home_cover_error)).into(binding.cover);
                } catch (Exception unused2) {
                }
                binding.title.setText(playlistData.getTitle());
                if (!StringUtils.isNullOrEmpty(playlistData.getDescription())) {

                    binding.subtitle.setText(playlistData.getDescription());
                } else {
                    binding.subtitle.setText("");
                }
                // Same paging check as the song branch, but it fetches the next playlist page.
                if (position >= items.size() - 1 && this.loadMoreEnabled) {
                    Log.d("weezer_music","Bottom Reached!!!,Load More");

                    synchronized (this) {
                        if (!StringUtils.isNullOrEmpty(continuationToken) && !isLoading) {
                            loadPlaylists(false);

                        }
                    }
                }
                break;
        }



    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {

        // itemType is ignored; the layout comes from the adapter's viewType.
        switch(viewType){

            case 0:
                Context context = this.context;
                // The whole row, the download icon and the more button each get their own
                // listener: ClickHandler 13 with the adapter's clickHandler, ClickDispatcher 17,
                // and ClickHandler 14 with the context.
                ArtistHeaderBinding headerBinding = ArtistHeaderBinding.inflate(LayoutInflater.from(context), viewGroup);
                SearchMusicHolder3 searchMusicHolder = new SearchMusicHolder3(headerBinding.root);
                searchMusicHolder.context = context;
                searchMusicHolder.binding = headerBinding;
                searchMusicHolder.itemView.setOnClickListener(new ClickHandler(13, searchMusicHolder, clickHandler));
                searchMusicHolder.binding.downloadIcon.setOnClickListener(new ClickDispatcher(searchMusicHolder, 17));
                searchMusicHolder.binding.moreButton.setOnClickListener(new ClickHandler(14, searchMusicHolder, context));
                return searchMusicHolder;
            default:

                Context playlistContext = this.context;
                View playlist = LayoutInflater.from(playlistContext).inflate(R.layout.search_music_sub_playlist, viewGroup, false);
                // missingId tracks the ID being looked up, so the exception names the first
                // missing view. title_layout is only checked for presence and is not kept in the
                // binding.
                int missingId = R.id.audio_icon;
                ImageView playlistImg = (ImageView) AppHelpers.findViewByIdDeep(R.id.audio_icon, playlist);
                if (playlistImg != null) {
                    missingId = R.id.audios_description;
                    AppCompatTextView playlistTitle = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.audios_description, playlist);
                    if (playlistTitle != null) {
                        missingId = R.id.audios_title;
                        AppCompatTextView playlistSubtitle = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.audios_title, playlist);
                        if (playlistSubtitle != null) {
                            missingId = R.id.title_layout;
                            if ((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.title_layout, playlist) != null) {
                                ConstraintLayout playlistRoot = (ConstraintLayout) playlist;
                                // After the root, ItemArtistBinding receives audio_icon, then
                                // audios_description, then audios_title, in that order.
                                ItemArtistBinding binding2 = new ItemArtistBinding(playlistRoot, playlistImg, playlistTitle, playlistSubtitle);
                                PlainItemHolder playlistHolder = new PlainItemHolder(playlistRoot);
                                playlistHolder.context = playlistContext;
                                playlistHolder.binding = binding2;
                                // Tapping a playlist row goes to ClickHandler 15 with the holder
                                // and the adapter's clickHandler.
                                playlistRoot.setOnClickListener(new ClickHandler(15, playlistHolder, clickHandler));
                                return playlistHolder;
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(playlist.getResources().getResourceName(missingId)));

        }


    }

}
