/*
 * Shows the songs of one PlaylistData as rows built from ArtistRowBinding. Which icons a row shows
 * depends on the playlist's sortOrder, whether the song is local audio, the like record and the
 * download record in DbController, and whether downloads are blocked. Changes to the list reach
 * loadListener through setData, notifyDataChanged, and an observer that watches inserts and
 * removals. playlist must be set before any row is bound, and source must be set before rows are
 * created, because the holder reads source only when it is created.
 */
package app.callback;

import app.util2.ScreenMetrics;
import android.view.View;
import music.tzh.zzyy.weezer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import androidx.recyclerview.widget.RecyclerView;
import app.music.player.LocalMusicQuery;
import app.music.player.PlayManager;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;



import app.holders.ClickHandler;
import app.holders.PlaylistDownloadHolder;

import app.adtest.ui.ClickDispatcher;

import action.ItemActionListener;

import base.BaseAdapter;

import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;



import app.music.task.DownloadUtils;

import app.tasks2.ArtistRowBinding;

import app.util2.AlbumArtUtils;
import app.util2.StringUtils;


import java.util.ArrayList;

import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class SongListAdapter extends BaseAdapter {
    /**
     * When this is set, the last row keeps the normal 12dp bottom margin instead of the larger
     * one.
     */
    public boolean hasMiniPlayer;
    /**
     * onBindViewHolder reads this playlist's sortOrder without a null check and stores the
     * playlist on each holder.
     */
    public PlaylistData playlist;
    /**
     * This is copied into each new holder, with home and search changed to their detail names. It
     * is also passed as given to the more icon's listener.
     */
    public String source;

    /** Told of the rows after every change to them; a redraw of the same rows (notifyDataSetChanged) is none. */
    public app.listener.ListChangedListener loadListener;

    public SongListAdapter(Context context) {
        super(context);
        // Only insert and remove events are observed. A plain notifyDataSetChanged does not reach
        // these callbacks, so notifyDataChanged and setData call onListChanged themselves.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onListChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onListChanged();
            }
        });
    }

    /**
     * The listener receives the live items list, not a copy made here.
     */
    private void onListChanged() {
        if (loadListener != null) {
            loadListener.onListChanged(items);
        }
    }

    /** Redraws the rows after a change to them and tells loadListener. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
        onListChanged();
    }

    @Override
    public void setData(java.util.List list) {
        super.setData(list);
        onListChanged();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlaylistDownloadHolder playlistDownloadHolder = (PlaylistDownloadHolder) viewHolder;
        // New layout params are made on every bind, with width -1 (MATCH_PARENT) and height -2
        // (WRAP_CONTENT), so a recycled row never keeps another position's margins.
        RecyclerView.LayoutParams marginParams = new RecyclerView.LayoutParams(-1, -2);
        ArrayList items = this.items;
        // the last row of a list with more than one item gets a larger bottom margin unless hasMiniPlayer is set
        if (this.hasMiniPlayer || items.size() <= 1 || i != items.size() - 1) {
            marginParams.setMargins(ScreenMetrics.dpToPx(20.0F), ScreenMetrics.dpToPx(12.0F), ScreenMetrics.dpToPx(20.0F), ScreenMetrics.dpToPx(12.0F));
            playlistDownloadHolder.itemView.setLayoutParams(marginParams);
        } else {
            marginParams.setMargins(ScreenMetrics.dpToPx(20.0F), ScreenMetrics.dpToPx(12.0F), ScreenMetrics.dpToPx(20.0F), ScreenMetrics.dpToPx(88.0F));
            playlistDownloadHolder.itemView.setLayoutParams(marginParams);
        }
        // With an empty list only the margins are applied and nothing else is bound.
        if (items.size() > 0) {
            MusicData musicData = (MusicData) items.get(i);
            PlaylistData playlistData = this.playlist;
            Context context = playlistDownloadHolder.context;
            ArtistRowBinding artistRowBinding = playlistDownloadHolder.binding;
            playlistDownloadHolder.music = musicData;
            playlistDownloadHolder.playlist = playlistData;
            try {
                // Local audio first refreshes the MusicData through LocalMusicQuery, then loads
                // album art from AlbumArtUtils using the id parsed as a long. A failed parse
                // throws, and the catch swallows it, so the cover is left unloaded.
                if (musicData.getType() == MusicData.MsicDataType.local_audio) {
                    LocalMusicQuery.refreshMusicData(context, musicData);
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                            .load(AlbumArtUtils.getArtwork(playlistDownloadHolder.context, Long.parseLong(musicData.getId()), musicData.getAlbumId(), false, false)).timeout(30000))
                            .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0F)))).error(R.mipmap.home_cover_placeholder)).placeholder(R.drawable.home_cover_error))
                            .into(artistRowBinding.cover);
                } else {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                            .load(musicData.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0F))))
                            .error(R.mipmap.home_cover_placeholder)).placeholder(R.drawable.home_cover_error)).into(artistRowBinding.cover);
                }
            } catch (Exception ignored) {
            }
            // For sortOrder 1, 2 or 3, the collect icon replaces the download icon. The like flag
            // is read from DbController on every bind and written back into the MusicData before
            // the icon is chosen.
            if (playlistData.sortOrder == 2 || playlistData.sortOrder == 3 || playlistData.sortOrder == 1) {
                artistRowBinding.collectIcon.setVisibility(View.VISIBLE);
                artistRowBinding.downloadIcon.setVisibility(View.GONE);
                if (DbController.getInstance().getMyLikeInfo(musicData) != null) {
                    musicData.setCollect(true);
                } else {
                    musicData.setCollect(false);
                }
                if (musicData.isCollect()) {
                    artistRowBinding.collectIcon.setImageResource(R.mipmap.home_ic_collected);
                } else {
                    artistRowBinding.collectIcon.setImageResource(R.mipmap.home_ic_collect);
                }
            } else {
                artistRowBinding.downloadIcon.setVisibility(View.VISIBLE);
                artistRowBinding.collectIcon.setVisibility(View.GONE);
            }
            // This runs after the sortOrder choice: local audio always hides the download icon,
            // and with sortOrder 4 it also hides the collect icon.
            if (musicData.getType() == MusicData.MsicDataType.local_audio) {
                artistRowBinding.downloadIcon.setVisibility(View.GONE);
                if (playlistData.sortOrder == 4) {
                    artistRowBinding.collectIcon.setVisibility(View.GONE);
                }
            }
            artistRowBinding.title.setText(musicData.getTitle());
            // Status 0 or 1 starts the rotation and hides the state icon. Status 2 stops it and
            // sets icon R.mipmap.home_ic_play_state_b, and shows the state icon only for sortOrder 1 or 3. No record,
            // or status -1, stops the rotation and hides the state icon. Any other status leaves
            // both icons as the reused holder had them.
            DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(musicData);
            // The downloadIcon view doubles as the play-state icon, which is why it gets the
            // home_ic_play_state images below.
            AppCompatImageView playIcon = artistRowBinding.downloadIcon;
            AppCompatImageView stateIcon = artistRowBinding.stateIcon;
            if (downloadInfo != null) {
                int status = downloadInfo.status;
                if (status != -1) {
                    if (status == 0 || status == 1) {
                        playlistDownloadHolder.startRotation();
                        stateIcon.setVisibility(View.GONE);
                    } else if (status == 2) {
                        Animator animator = playlistDownloadHolder.rotateAnimator;
                        if (animator != null) {
                            animator.end();
                        }
                        playIcon.setImageResource(R.mipmap.home_ic_play_state_b);
                        if (playlistData.sortOrder == 1 || playlistData.sortOrder == 3) {
                            stateIcon.setVisibility(View.VISIBLE);
                        } else {
                            stateIcon.setVisibility(View.GONE);
                        }
                    }
                } else {
                    Animator animator = playlistDownloadHolder.rotateAnimator;
                    if (animator != null) {
                        animator.end();
                    }
                    stateIcon.setVisibility(View.GONE);
                    playIcon.setImageResource(R.mipmap.home_ic_play_state);
                }
            } else {
                Animator animator = playlistDownloadHolder.rotateAnimator;
                if (animator != null) {
                    animator.end();
                }
                stateIcon.setVisibility(View.GONE);
                playIcon.setImageResource(R.mipmap.home_ic_play_state);
            }
            // This runs last, so blocked downloads hide both icons whatever the status branch
            // chose.
            if (DownloadUtils.isDownloadBlockedInCountry()) {
                playIcon.setVisibility(View.GONE);
                stateIcon.setVisibility(View.GONE);
            }
            PlayManager playManager = PlayManager.getInstance();
            TextView textView = artistRowBinding.title;
            // The title is highlighted only when PlayManager's current track has the same id as
            // this row's song. No current track means the primary color.
            if (playManager.currentMusic == null || !playlistDownloadHolder.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
                textView.setTextColor(context.getColor(R.color.home_text_primary));
            } else {
                textView.setTextColor(context.getColor(R.color.home_text_highlight));
            }
            if (!StringUtils.isNullOrEmpty(musicData.getDescription())) {
                // For sortOrder 3, the description is prefixed with the text d_2.formatSize builds from the
                // size. A null or empty description clears the text.
                if (playlistData.sortOrder == 3) {
                    artistRowBinding.description.setText(com.bumptech.glide.d_2.formatSize(musicData.getSize()) + " " + musicData.getDescription());
                } else {
                    artistRowBinding.description.setText(musicData.getDescription());
                }
            } else {
                artistRowBinding.description.setText("");
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = this.context;
        // Every view type gets this same row layout, so the cast in onBindViewHolder always holds.
        ArtistRowBinding artistRowBinding = ArtistRowBinding.inflate(LayoutInflater.from(context), viewGroup);
        app.listener.ClickHandler clickHandler = this.clickHandler;
        ConstraintLayout root = (ConstraintLayout) artistRowBinding.root;
        PlaylistDownloadHolder playlistDownloadHolder = new PlaylistDownloadHolder(root);
        playlistDownloadHolder.context = context;
        // The source is matched without regard to case: for example, "Home" becomes "h_detail" and
        // "SEARCH" becomes "s_detail". Any other non-empty value is kept as it is, and a null or
        // empty one is stored unchanged.
        String str = this.source;
        playlistDownloadHolder.source = str;
        // sources opened from home or search are reported as their detail pages
        if (!StringUtils.isNullOrEmpty(str)) {
            playlistDownloadHolder.source = str;
            if ("home".equalsIgnoreCase(str)) {
                playlistDownloadHolder.source = "h_detail";
            }
            if ("search".equalsIgnoreCase(str)) {
                playlistDownloadHolder.source = "s_detail";
            }
        }
        playlistDownloadHolder.binding = artistRowBinding;
        root.setOnClickListener(new ClickHandler(2, playlistDownloadHolder, clickHandler));
        // The row and the collect icon get ClickHandler instances, the download icon gets a
        // ClickDispatcher, and the more icon gets an ItemActionListener that receives the raw
        // source rather than the mapped one.
        artistRowBinding.downloadIcon.setOnClickListener(new ClickDispatcher(playlistDownloadHolder, 13));
        artistRowBinding.collectIcon.setOnClickListener(new ClickHandler(3, playlistDownloadHolder, context));
        artistRowBinding.moreIcon.setOnClickListener(new ItemActionListener(playlistDownloadHolder, context, str, 4));
        return playlistDownloadHolder;
    }
}
