/*
 * Shows one section of results whose row layout depends on the section's MusicType rather than on
 * each item, and fetches more results when the list is scrolled to its end. onCreateViewHolder
 * picks one of three holder classes from the ordinal of youtubeData.type. onBindViewHolder sets
 * margins for each position, fills whichever holder it gets and, on binding the last row, calls
 * loadMore. loadMore runs an ApiTask on an RxJava io thread and delivers its result or error on
 * the main thread. The loading flag is checked under the adapter's lock before each request and
 * set by loadMore, so a second request does not start while it is true.
 */
package app.callback;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import format.MapFormatter;

import app.media.bundle.MediaHandler;
import analytics.Analytics;

import app.music.player.ClickListener;
import app.music.player.PlayManager;

import Zc.ResultConsumer;

import android.animation.Animator;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;




import app.holders.ArtistSongHolder;
import app.holders.ArtistTrackHolder;
import app.holders.PlaylistCardHolder;

import app.tasks2.ArtistRowBinding;
import app.music.binding.CardBinding;
import app.music.binding.ImageTextBinding;

import app.adtest.ui.ClickDispatcher;

import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import app.music.task.DownloadUtils;

import app.task.ApiTask;

import app.util2.AppHelpers;
import app.util2.StringUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

import media.MusicType;
import app.listener.ClickHandler;
import base.BaseAdapter;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.bean.YoutubeMusicData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

import org.libpag.PAGView;

public final class YoutubeMusicAdapter extends BaseAdapter {
    /**
     * Set true at the start of loadMore. While it is true, reaching the end of the list does not
     * request more results. No code in this file sets it back to false after the constructor.
     */
    public boolean loading;
    /**
     * Final: its type decides the row layout and the margins for the whole adapter, and it is
     * passed to every ApiTask.
     */
    public final YoutubeMusicData youtubeData;
    /**
     * Defaults to empty, and an empty or null query stops onBindViewHolder from calling loadMore.
     */
    public String query = "";
    /**
     * Used only by loadMore(true) to show the loading animation; it is skipped when null.
     */
    public PAGView pagView;
    /**
     * Read on each bind of ArtistSongHolder and ArtistTrackHolder rows. "home" and "search", in
     * any case, become "h_detail" and "s_detail", any other value is copied, and null or empty
     * leaves the holder's previous value.
     */
    public String source;
    /** Tapped to ask for the first page again. */
    public app.listener.ClickHandler retryListener;

    public YoutubeMusicAdapter(Context context, YoutubeMusicData data) {
        super(context);
        this.loading = false;
        this.youtubeData = data;
    }

    @Override
    public final void refresh() {
        super.refresh();
        ArrayList items = this.items;
        if (items != null) {
            items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int missingId;
        Context context = this.context;
        int ordinal = this.youtubeData.type.ordinal();
        if (ordinal == 3) {
            View view = LayoutInflater.from(context).inflate(R.layout.channel_sub_video_cell, parent, false);
            // missingId follows each lookup in turn, so the exception below names the first absent
            // child. For example, a layout without audios_title fails naming audios_title even
            // though the earlier four were found.
            missingId = R.id.audio_download;
            AppCompatImageView downloadView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_download, view);
            if (downloadView != null) {
                missingId = R.id.audio_icon;
                ImageView coverView = (ImageView) AppHelpers.findViewByIdDeep(R.id.audio_icon, view);
                if (coverView != null) {
                    missingId = R.id.audio_more;
                    AppCompatImageView actionView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_more, view);
                    if (actionView != null) {
                        missingId = R.id.audios_description;
                        AppCompatTextView firstTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.audios_description, view);
                        if (firstTextView != null) {
                            missingId = R.id.audios_title;
                            AppCompatTextView secondTextView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.audios_title, view);
                            if (secondTextView != null) {
                                missingId = R.id.title_layout;
                                // title_layout only has to exist; the binding does not keep a
                                // reference to it.
                                if (((LinearLayoutCompat) AppHelpers.findViewByIdDeep(R.id.title_layout, view)) != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    ImageTextBinding imageTextBinding = new ImageTextBinding(coverView, downloadView, actionView, firstTextView, secondTextView, constraintLayout);
                                    ClickHandler clickHandler = this.clickHandler;
                                    ArtistTrackHolder artistTrackHolder = new ArtistTrackHolder(constraintLayout);
                                    artistTrackHolder.context = context;
                                    artistTrackHolder.item = imageTextBinding;
                                    // Three targets get listeners: the row and the more icon each
                                    // get a ClickListener, and the download icon gets a
                                    // ClickDispatcher.
                                    constraintLayout.setOnClickListener(new ClickListener(artistTrackHolder, false, clickHandler, 11));
                                    downloadView.setOnClickListener(new ClickDispatcher(artistTrackHolder, 8));
                                    actionView.setOnClickListener(new ClickListener(artistTrackHolder, false, context, 12));
                                    return artistTrackHolder;
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        if (ordinal != 9) {
            // The holder's item view is the binding's root. Listeners go on the root, the download
            // icon and the more icon, matching the track layout's three targets.
            ArtistRowBinding rowBinding = ArtistRowBinding.inflate(LayoutInflater.from(context), parent);
            ClickHandler clickHandler2 = this.clickHandler;
            View root = (ConstraintLayout) rowBinding.root;
            ArtistSongHolder artistSongHolder = new ArtistSongHolder(root);
            artistSongHolder.context = context;
            artistSongHolder.binding = rowBinding;
            root.setOnClickListener(new ClickListener(artistSongHolder, false, clickHandler2, 9));
            ClickDispatcher downloadClick = new ClickDispatcher(artistSongHolder, 7);
            rowBinding.downloadIcon.setOnClickListener(downloadClick);
            ClickListener moreClick = new ClickListener(artistSongHolder, false, context, 10);
            rowBinding.moreIcon.setOnClickListener(moreClick);
            return artistSongHolder;
        }
        // Reached only for ordinal 9. It uses the same first-missing-child check over cover,
        // subtitle and title.
        View playlistView = LayoutInflater.from(context).inflate(R.layout.channel_sub_album_cell, parent, false);
        int missingPlaylistId = R.id.cover;
        AppCompatImageView playlistCoverView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.cover, playlistView);
        if (playlistCoverView != null) {
            missingPlaylistId = R.id.subtitle;
            AppCompatTextView playlistDescriptionView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.subtitle, playlistView);
            if (playlistDescriptionView != null) {
                missingPlaylistId = R.id.title;
                AppCompatTextView playlistTitleView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, playlistView);
                if (playlistTitleView != null) {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) playlistView;
                    CardBinding cardBinding = new CardBinding(constraintLayout2, playlistCoverView, playlistDescriptionView, playlistTitleView);
                    ClickHandler clickHandler3 = this.clickHandler;
                    PlaylistCardHolder playlistCardHolder = new PlaylistCardHolder(constraintLayout2);
                    playlistCardHolder.item = cardBinding;
                    playlistCardHolder.context = context;
                    // Only the card root gets a listener; this layout has no download or more
                    // icon.
                    constraintLayout2.setOnClickListener(new ClickListener(playlistCardHolder, clickHandler3, cardBinding, 8));
                    return playlistCardHolder;
                }
            }
        }
        String resourceName2 = playlistView.getResources().getResourceName(missingPlaylistId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }

    /**
     * Requests more results for query and youtubeData off the main thread. is_search only controls
     * whether the loading animation is shown on pagView. The call from onBindViewHolder passes
     * false.
     */
    public final void loadMore(boolean is_search) {
        // Set before the request is built, so a bind that happens during the fetch sees it and
        // does not start another request.
        this.loading = true;
        if (is_search) {
            PAGView view = this.pagView;
            if (view != null) {
                Analytics.showLoading(view);
            }
        }
        YoutubeMusicData downloadMusic = this.youtubeData;
        String query = this.query;
        // The same object receives both the error and the result, through the two ResultConsumers
        // below.
        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j callback = new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.j(this, 5);
        ApiTask task = new ApiTask(query, downloadMusic, 2);
        // fromCallable runs the ApiTask only when subscribed, on the io scheduler. observeOn then
        // moves the callbacks onto the Android main thread, so the consumers may touch views.
        Observable observable = Observable.fromCallable(task).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Observable observedOn = observable.observeOn(scheduler);
        // Kind 0 takes the error and kind 1 the result.
        ResultConsumer onError = new ResultConsumer(callback, 0);
        // doOnError only runs a side effect. The error still travels on to the error consumer
        // passed to subscribe.
        Observable chain = observedOn.doOnError(onError);
        ResultConsumer onResult = new ResultConsumer(callback, 1);
        Observable chain2 = chain.doOnNext(onResult);
        // One MediaHandler is both the onNext and the onError consumer of subscribe. Because an
        // error consumer is given, RxJava does not throw OnErrorNotImplementedException for a
        // failed request.
        MediaHandler onFinally = new MediaHandler(11);
        // The Disposable returned by subscribe is handed to MapFormatter.track together with 16.
        MapFormatter.track(16, chain2.subscribe(onFinally::accept, onFinally::accept));
    }

    /**
     * Margins follow position and section type, as values passed through ScreenMetrics.dpToPx. When there are at
     * least two rows, the last row gets a bottom margin of 88. Other album rows get 10 on the
     * sides and top and 6 at the bottom. Other non-album rows get 20 on the sides, with top 0 for
     * the first row and 10 top and bottom for the rest. A single-row list never gets the 88
     * bottom.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height. A new params object is made on
        // each bind, so margins from a recycled position never stay on the view.
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        ArrayList items = this.items;
        // With 4 items, positions 0 to 2 take this branch and position 3 gets the 88 dp bottom
        // below. With 1 item, position 0 stays here, and for a non-album list it gets top 0 and
        // bottom 10.
        if (items.size() <= 1 || position != items.size() - 1) {
            if (this.youtubeData.type == MusicType.album) {
                layoutParams.setMargins(ScreenMetrics.dpToPx(10.0f), ScreenMetrics.dpToPx(10.0f), ScreenMetrics.dpToPx(10.0f), ScreenMetrics.dpToPx(6.0f));
            } else if (position == 0) {
                layoutParams.setMargins(ScreenMetrics.dpToPx(20.0f), 0, ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(10.0f));
            } else {
                int verticalMargin = ScreenMetrics.dpToPx(10.0f);
                layoutParams.setMargins(ScreenMetrics.dpToPx(20.0f), verticalMargin, ScreenMetrics.dpToPx(20.0f), verticalMargin);
            }
        } else if (this.youtubeData.type == MusicType.album) {
            int sideMargin = ScreenMetrics.dpToPx(10.0f);
            int topMargin = ScreenMetrics.dpToPx(10.0f);
            layoutParams.setMargins(sideMargin, topMargin, ScreenMetrics.dpToPx(10.0f), ScreenMetrics.dpToPx(88.0f));
        } else {
            int topMargin = ScreenMetrics.dpToPx(10.0f);
            layoutParams.setMargins(ScreenMetrics.dpToPx(20.0f), topMargin, ScreenMetrics.dpToPx(20.0f), ScreenMetrics.dpToPx(88.0f));
        }
        holder.itemView.setLayoutParams(layoutParams);
        // Holders of this class come from every ordinal except 3 and 9. Binding mirrors the header
        // row of the other adapter, with the download status shown on downloadIcon.
        if (holder instanceof ArtistSongHolder) {
            final ArtistSongHolder artistSongHolder = (ArtistSongHolder) holder;
            ArrayList items2 = this.items;
            final MusicData musicData = (MusicData) items2.get(position);
            String source = this.source;
            final Context context = artistSongHolder.context;
            final ArtistRowBinding artistRowBinding = artistSongHolder.binding;
            artistSongHolder.music = musicData;
            if (!StringUtils.isNullOrEmpty(source)) {
                artistSongHolder.artistName = source;
                if ("home".equalsIgnoreCase(source)) {
                    artistSongHolder.artistName = "h_detail";
                }
                if ("search".equalsIgnoreCase(source)) {
                    artistSongHolder.artistName = "s_detail";
                }
            }
            // A 30 s timeout and 2 dp corners. A failure while starting the load is swallowed, so
            // the text is still set.
            try {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(musicData.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0f)))).error(R.mipmap.home_cover_placeholder)).placeholder(R.drawable.home_cover_error)).into(artistRowBinding.cover);
            } catch (Exception ignored) {
            }
            artistRowBinding.title.setText(musicData.getTitle());
            // Null or status -1 shows home_ic_play_state, 0 or 1 starts the rotation, and 2 ends
            // it and shows home_ic_play_state_b. Any other status leaves the recycled holder's
            // icon and animation unchanged.
            DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(musicData);
            if (downloadInfo != null) {
                int state = downloadInfo.status;
                if (state != -1) {
                    if (state == 0 || state == 1) {
                        artistSongHolder.startRotation();
                    } else if (state == 2) {
                        Animator animator = artistSongHolder.rotationAnimator;
                        if (animator != null) {
                            animator.end();
                        }
                        artistRowBinding.downloadIcon.setImageResource(R.mipmap.home_ic_play_state_b);
                    }
                } else {
                    Animator animator2 = artistSongHolder.rotationAnimator;
                    if (animator2 != null) {
                        animator2.end();
                    }
                    artistRowBinding.downloadIcon.setImageResource(R.mipmap.home_ic_play_state);
                }
            } else {
                Animator animator3 = artistSongHolder.rotationAnimator;
                if (animator3 != null) {
                    animator3.end();
                }
                artistRowBinding.downloadIcon.setImageResource(R.mipmap.home_ic_play_state);
            }
            // Both the download icon and the state icon are hidden; neither is made visible again
            // in this method.
            if (DownloadUtils.isDownloadBlockedInCountry()) {
                artistRowBinding.downloadIcon.setVisibility(View.GONE);
                artistRowBinding.stateIcon.setVisibility(View.GONE);
            }
            // Ids are compared, not instances. A null current track keeps the primary color.
            final MusicData currentMusic = PlayManager.getInstance().currentMusic;
            AppCompatTextView appCompatTextView = artistRowBinding.title;
            if (currentMusic == null || !artistSongHolder.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
                appCompatTextView.setTextColor(context.getColor(R.color.home_text_primary));
            } else {
                appCompatTextView.setTextColor(context.getColor(R.color.home_text_highlight));
            }
            if (!StringUtils.isNullOrEmpty(musicData.getDescription())) {
                artistRowBinding.description.setText(musicData.getDescription());
            } else {
                artistRowBinding.description.setText("");
            }
        }
        // Holders of this class come only from ordinal 3. The cover goes into avatar, while the
        // download status icon is the binding's thumbnail view.
        if (holder instanceof ArtistTrackHolder) {
            final ArtistTrackHolder artistTrackHolder = (ArtistTrackHolder) holder;
            ArrayList items3 = this.items;
            final MusicData musicData2 = (MusicData) items3.get(position);
            String source2 = this.source;
            final Context context2 = artistTrackHolder.context;
            final ImageTextBinding imageTextBinding = artistTrackHolder.item;
            artistTrackHolder.music = musicData2;
            if (!StringUtils.isNullOrEmpty(source2)) {
                artistTrackHolder.artistName = source2;
                if ("home".equalsIgnoreCase(source2)) {
                    artistTrackHolder.artistName = "h_detail";
                }
                if ("search".equalsIgnoreCase(source2)) {
                    artistTrackHolder.artistName = "s_detail";
                }
            }
            try {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context2).load(musicData2.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0f)))).error(R.mipmap.home_cover_placeholder)).placeholder(R.drawable.home_cover_error)).into(imageTextBinding.avatar);
            } catch (Exception ignored) {
            }
            AppCompatTextView titleView = imageTextBinding.title;
            titleView.setText(musicData2.getTitle());
            DownloadInfo downloadInfo2 = DbController.getInstance().getDownloadInfo(musicData2);
            if (downloadInfo2 != null) {
                int state2 = downloadInfo2.status;
                if (state2 != -1) {
                    if (state2 == 0 || state2 == 1) {
                        artistTrackHolder.startRotation();
                    } else if (state2 == 2) {
                        Animator animator4 = artistTrackHolder.rotationAnimator;
                        if (animator4 != null) {
                            animator4.end();
                        }
                        imageTextBinding.thumbnail.setImageResource(R.mipmap.home_ic_play_state_b);
                    }
                } else {
                    Animator animator5 = artistTrackHolder.rotationAnimator;
                    if (animator5 != null) {
                        animator5.end();
                    }
                    imageTextBinding.thumbnail.setImageResource(R.mipmap.home_ic_play_state);
                }
            } else {
                Animator animator6 = artistTrackHolder.rotationAnimator;
                if (animator6 != null) {
                    animator6.end();
                }
                imageTextBinding.thumbnail.setImageResource(R.mipmap.home_ic_play_state);
            }
            // Only the thumbnail is hidden here, and it is not made visible again in this method.
            if (DownloadUtils.isDownloadBlockedInCountry()) {
                imageTextBinding.thumbnail.setVisibility(View.GONE);
            }
            final MusicData currentMusic2 = PlayManager.getInstance().currentMusic;
            TextView tvTitle = titleView;
            if (currentMusic2 == null || !artistTrackHolder.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
                tvTitle.setTextColor(context2.getColor(R.color.home_text_primary));
            } else {
                tvTitle.setTextColor(context2.getColor(R.color.home_text_highlight));
            }
            if (!StringUtils.isNullOrEmpty(musicData2.getDescription())) {
                imageTextBinding.subtitle.setText(musicData2.getDescription());
            } else {
                imageTextBinding.subtitle.setText("");
            }
        }
        // Holders of this class come only from ordinal 9. The cover size is recomputed and applied
        // on every bind.
        if (holder instanceof PlaylistCardHolder) {
            PlaylistCardHolder playlistCardHolder = (PlaylistCardHolder) holder;
            final MusicData musicData3 = (MusicData) this.items.get(position);
            final CardBinding binding = playlistCardHolder.item;
            ViewGroup.LayoutParams layoutParams2 = binding.icon.getLayoutParams();
            // two square covers per row
            int size = (ScreenMetrics.screenWidth - ScreenMetrics.dpToPx(60.0f)) / 2;
            // With a screenWidth of 1080 px and dpToPx(60) equal to 180, each side is (1080 - 180)
            // / 2 = 450 px. Integer division drops an odd pixel.
            layoutParams2.height = size;
            layoutParams2.width = size;
            binding.icon.setLayoutParams(layoutParams2);
            try {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(playlistCardHolder.context).load(musicData3.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0f)))).error(R.mipmap.home_card_placeholder)).placeholder(R.drawable.home_card_error)).into(binding.icon);
            } catch (Exception ignored) {
            }
            binding.title.setText(musicData3.getTitle());
            binding.subtitle.setText(musicData3.getDescription());
        }
        // Binding the last position triggers more loading; loadMoreEnabled comes from BaseAdapter.
        // With 20 items, binding position 19 qualifies. An empty list never gets here, since no
        // position is bound.
        if (position >= this.items.size() - 1 && this.loadMoreEnabled) {
            Log.d("weezer_music", "Bottom Reached!!!,Load More");
            // The lock makes the loading check and the flag set inside loadMore one step for any
            // caller locking this adapter, so two binds cannot both start a request.
            synchronized (this) {
                if (!StringUtils.isNullOrEmpty(this.query) && !this.loading) {
                    // Passing false means automatic loading never shows the pagView animation.
                    loadMore(false);
                }
            }
        }
    }
}
