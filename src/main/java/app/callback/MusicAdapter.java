/*
 * Binds a list of MusicData items into a RecyclerView and picks each row's layout from the item's
 * MusicType. getItemViewType turns the type into a number, and onCreateViewHolder turns that
 * number into one of four holder classes, each with its layout and click listeners.
 * onBindViewHolder then checks the holder's runtime class and fills it from the item at the same
 * position in the inherited items list. Three of the four holder kinds go through applyMargins for
 * edge spacing. The public source field is read at bind time to tag rows, and PlayManager's
 * current track decides which title is drawn in the highlight color.
 */
package app.callback;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import media.MusicType;
import app.music.binding.ArtistHeaderBinding;
import app.music.binding.CardBinding;
import app.music.binding.CardHeaderBinding;
import app.music.binding.HeaderBinding;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import app.music.task.DownloadUtils;
import app.music.player.ClickListener;
import app.music.player.PlayManager;
import app.listener.ClickHandler;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;




import app.holders.ArtistHeaderHolder;
import app.holders.GenreCardHolder;
import app.holders.LatestAlbumHolder;
import app.holders.TrackSerializableHolder;

import app.util2.AppHelpers;
import app.util2.StringUtils;

import base.BaseAdapter;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class MusicAdapter extends BaseAdapter {
    /**
     * Read on every bind of ArtistHeaderHolder and TrackSerializableHolder rows. Null or empty
     * leaves the holder's previous value in place. "home" and "search", in any case, are replaced
     * by "h_detail" and "s_detail", and any other value is copied as is. A change here only
     * affects rows bound afterwards.
     */
    public String source;

    /**
     * Only passes the context to BaseAdapter; items and clickHandler used below are inherited from
     * it.
     */
    public MusicAdapter(Context context) {
        super(context);
    }

    /**
     * Edge items get a wider outer margin. The first item gets ScreenMetrics.dpToPx(20) on the left. The last
     * item, only when there are at least two, gets ScreenMetrics.dpToPx(20) on the right. Every other side is 0
     * on the left and ScreenMetrics.dpToPx(16) on the right. With three items the left/right margins are 20/16 at
     * position 0, 0/16 at position 1 and 0/20 at position 2. A single item is treated as first,
     * not last.
     */
    public final void applyMargins(RecyclerView.ViewHolder holder, int position) {
        // A new WRAP_CONTENT by WRAP_CONTENT params object (-2, -2) is built on every call and
        // replaces the recycled view's params, so margins from an earlier position never stay on
        // the view.
        ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(-2, -2);
        // Top and bottom margin, the same 10 dp at every position.
        int dateOfMonth = ScreenMetrics.dpToPx(10.0f);
        if (position == 0) {
            layoutParams.setMargins(ScreenMetrics.dpToPx(20.0f), dateOfMonth, ScreenMetrics.dpToPx(16), dateOfMonth);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            ArrayList items = this.items;
            // Reached only for positions from 1 on. For example, with 5 items, position 4 takes
            // this branch and positions 1 to 3 fall to the else below.
            if (items.size() > 1 && position == items.size() - 1) {
                layoutParams.setMargins(0, dateOfMonth, ScreenMetrics.dpToPx(20.0f), dateOfMonth);
                holder.itemView.setLayoutParams(layoutParams);
            } else {
                layoutParams.setMargins(0, dateOfMonth, ScreenMetrics.dpToPx(16), dateOfMonth);
                holder.itemView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        ArrayList items = this.items;
        return ((MusicData) items.get(position)).getMusicType() == MusicType.audio ? 1 : ((MusicData) items.get(position)).getMusicType() == MusicType.video ? 2 : ((MusicData) items.get(position)).getMusicType() == MusicType.playlist ? 3 : ((MusicData) items.get(position)).getMusicType() == MusicType.artist ? 4 : ((MusicData) items.get(position)).getMusicType() == MusicType.album ? 5 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Holders of this class are created for view types 1 and 0, that is, audio items and items
        // of unmatched type.
        if (holder instanceof ArtistHeaderHolder) {
            final ArtistHeaderHolder artistHeaderHolder = (ArtistHeaderHolder) holder;
            ArrayList items = this.items;
            final MusicData music = (MusicData) items.get(position);
            String source = this.source;
            final Context context = artistHeaderHolder.context;
            final ArtistHeaderBinding binding = artistHeaderHolder.item;
            // Stored on the holder, because the highlight check below reads the id back from
            // holder.music rather than from the local.
            artistHeaderHolder.music = music;
            if (!StringUtils.isNullOrEmpty(source)) {
                artistHeaderHolder.artistName = source;
                if ("home".equalsIgnoreCase(source)) {
                    artistHeaderHolder.artistName = "h_detail";
                }
                if ("search".equalsIgnoreCase(source)) {
                    artistHeaderHolder.artistName = "s_detail";
                }
            }
            // Loads the thumbnail with a 30 s timeout, center-cropped and rounded to 2 dp. An
            // exception while starting the load is swallowed, so the title and icons below are
            // still set.
            try {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(music.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0f)))).error(R.mipmap.home_cover_placeholder)).placeholder(R.drawable.home_cover_error)).into(binding.cover);
            } catch (Exception ignored) {
            }
            binding.title.setText(music.getTitle());
            // The download record picks the icon. Null or status -1 shows home_ic_play_state.
            // Status 0 or 1 starts the holder's rotation. Status 2 ends the rotation and shows
            // home_ic_play_state_b. Any other status leaves the icon and animation as the recycled
            // holder had them.
            DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(music);
            AppCompatImageView appCompatImageView = binding.downloadIcon;
            if (downloadInfo != null) {
                int state = downloadInfo.status;
                if (state != -1) {
                    if (state == 0 || state == 1) {
                        artistHeaderHolder.startRotation();
                    } else if (state == 2) {
                        // The animator is null until a rotation has been started on this holder,
                        // so it is ended only if present.
                        Animator animator = artistHeaderHolder.rotationAnimator;
                        if (animator != null) {
                            animator.end();
                        }
                        appCompatImageView.setImageResource(R.mipmap.home_ic_play_state_b);
                    }
                } else {
                    Animator animator2 = artistHeaderHolder.rotationAnimator;
                    if (animator2 != null) {
                        animator2.end();
                    }
                    appCompatImageView.setImageResource(R.mipmap.home_ic_play_state);
                }
            } else {
                Animator animator3 = artistHeaderHolder.rotationAnimator;
                if (animator3 != null) {
                    animator3.end();
                }
                appCompatImageView.setImageResource(R.mipmap.home_ic_play_state);
            }
            // The icon is only hidden here; this method never sets it back to visible.
            if (DownloadUtils.isDownloadBlockedInCountry()) {
                appCompatImageView.setVisibility(View.GONE);
            }
            // The highlight compares ids, not objects, so another MusicData instance with the same
            // id is still drawn as current. A null current track leaves every title in the primary
            // color.
            final MusicData currentMusic = PlayManager.getInstance().currentMusic;
            TextView tvTitle = binding.title;
            if (currentMusic == null || !artistHeaderHolder.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
                tvTitle.setTextColor(context.getColor(R.color.home_text_primary));
            } else {
                tvTitle.setTextColor(context.getColor(R.color.home_text_highlight));
            }
            // An empty description clears the previous text.
            if (!StringUtils.isNullOrEmpty(music.getDescription())) {
                binding.subtitle.setText(music.getDescription());
            } else {
                binding.subtitle.setText("");
            }
        }
        // This holder is created only for view type 2. Its description is set even when empty.
        if (holder instanceof TrackSerializableHolder) {
            // Unlike the header branch, this row and the two below get edge margins from
            // applyMargins before being filled.
            applyMargins(holder, position);
            final TrackSerializableHolder trackSerializableHolder = (TrackSerializableHolder) holder;
            ArrayList items2 = this.items;
            final MusicData music2 = (MusicData) items2.get(position);
            String source2 = this.source;
            final Context context2 = trackSerializableHolder.context;
            final CardBinding binding2 = trackSerializableHolder.item;
            trackSerializableHolder.music = music2;
            if (!StringUtils.isNullOrEmpty(source2)) {
                trackSerializableHolder.tag = source2;
                if ("home".equalsIgnoreCase(source2)) {
                    trackSerializableHolder.tag = "h_detail";
                }
                if ("search".equalsIgnoreCase(source2)) {
                    trackSerializableHolder.tag = "s_detail";
                }
            }
            // Same loading scheme as the header row, but with a 60 s timeout and 4 dp corners,
            // into the icon view.
            try {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context2).load(music2.getThumbnail()).timeout(60000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0f)))).error(R.mipmap.home_list_placeholder)).placeholder(R.drawable.home_card_error)).into(binding2.icon);
            } catch (Exception ignored) {
            }
            if (PlayManager.getInstance().currentMusic == null || !trackSerializableHolder.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
                binding2.title.setTextColor(context2.getColor(R.color.home_text_primary));
            } else {
                binding2.title.setTextColor(context2.getColor(R.color.home_text_highlight));
            }
            binding2.title.setText(music2.getTitle());
            binding2.subtitle.setText(music2.getDescription());
        }
        // Holders of this class are created only for view type 4, which is artist items.
        if (holder instanceof GenreCardHolder) {
            applyMargins(holder, position);
            GenreCardHolder genreCardHolder = (GenreCardHolder) holder;
            final MusicData musicData = (MusicData) this.items.get(position);
            final HeaderBinding binding3 = genreCardHolder.item;
            // The cover gets 48 dp corner rounding after the center crop. This row has only a
            // title, no subtitle.
            try {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(genreCardHolder.context).load(musicData.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(48.0f)))).error(R.mipmap.home_cover_placeholder_round)).placeholder(R.drawable.home_album_error)).into(binding3.cover);
            } catch (Exception ignored) {
            }
            binding3.title.setText(musicData.getTitle());
        }
        // Holders of this class are created for view types 3 and 5, so playlist and album items
        // share this card.
        if (holder instanceof LatestAlbumHolder) {
            applyMargins(holder, position);
            LatestAlbumHolder latestAlbumHolder = (LatestAlbumHolder) holder;
            final MusicData musicData2 = (MusicData) this.items.get(position);
            final CardHeaderBinding binding4 = latestAlbumHolder.item;
            try {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(latestAlbumHolder.context).load(musicData2.getThumbnail()).timeout(60000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(4.0f)))).error(R.mipmap.home_card_placeholder)).placeholder(R.drawable.home_card_error)).into(binding4.icon);
            } catch (Exception ignored) {
            }
            binding4.title.setText(musicData2.getTitle());
            binding4.subtitle.setText(musicData2.getDescription());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        if (viewType == 1) {
            ArtistHeaderBinding binding = ArtistHeaderBinding.inflate(LayoutInflater.from(context), parent);
            ClickHandler clickHandler = this.clickHandler;
            return new ArtistHeaderHolder(binding, clickHandler, context);
        }
        if (viewType == 2) {
            View videoView = LayoutInflater.from(context).inflate(R.layout.music_channel_result_item_video, parent, false);
            // Holds the id being looked up at each step, so the thrown message names the first
            // missing view. For example, if audio_more and cover are found but subtitle is not,
            // the message names subtitle.
            int missingVideoId = R.id.audio_more;
            final AppCompatImageView actionView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_more, videoView);
            if (actionView != null) {
                missingVideoId = R.id.cover;
                final AppCompatImageView videoCoverView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.cover, videoView);
                if (videoCoverView != null) {
                    missingVideoId = R.id.subtitle;
                    final AppCompatTextView videoDescriptionView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.subtitle, videoView);
                    if (videoDescriptionView != null) {
                        missingVideoId = R.id.title;
                        final AppCompatTextView videoTitleView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, videoView);
                        if (videoTitleView != null) {
                            // The root is cast to ConstraintLayout, so a layout with a different
                            // root type throws ClassCastException here.
                            final ConstraintLayout videoLayout = (ConstraintLayout) videoView;
                            final CardBinding cardBinding = new CardBinding(videoLayout, actionView, videoCoverView, videoDescriptionView, videoTitleView);
                            final ClickHandler videoClickHandler = this.clickHandler;
                            // The binding and context are assigned right after construction,
                            // before any bind reads them.
                            TrackSerializableHolder trackSerializableHolder = new TrackSerializableHolder(videoLayout);
                            trackSerializableHolder.item = cardBinding;
                            trackSerializableHolder.context = context;
                            // The whole row and the action icon each get their own ClickListener.
                            // The row's listener carries the click handler and binding, and the
                            // action icon's carries the context.
                            videoLayout.setOnClickListener(new ClickListener(trackSerializableHolder, videoClickHandler, cardBinding, 22));
                            actionView.setOnClickListener(new ClickListener(trackSerializableHolder, false, context, 23));
                            return trackSerializableHolder;
                        }
                    }
                }
            }
            String videoResourceName = videoView.getResources().getResourceName(missingVideoId);
            throw new NullPointerException("Missing required view with ID: ".concat(videoResourceName));
        }
        // Type 3 skips this whole block and falls through to the album layout at the end, which it
        // shares with type 5.
        if (viewType != 3) {
            if (viewType == 4) {
                View artistView = LayoutInflater.from(context).inflate(R.layout.music_channel_result_item_artist, parent, false);
                int missingArtistId = R.id.cover;
                final AppCompatImageView artistCoverView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.cover, artistView);
                if (artistCoverView != null) {
                    missingArtistId = R.id.title;
                    final AppCompatTextView artistTitleView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, artistView);
                    if (artistTitleView != null) {
                        final ConstraintLayout constraintLayout = (ConstraintLayout) artistView;
                        final HeaderBinding headerBinding = new HeaderBinding(constraintLayout, artistCoverView, artistTitleView);
                        final ClickHandler clickHandler2 = this.clickHandler;
                        GenreCardHolder genreCardHolder = new GenreCardHolder(constraintLayout);
                        genreCardHolder.item = headerBinding;
                        genreCardHolder.context = context;
                        constraintLayout.setOnClickListener(new ClickListener(genreCardHolder, clickHandler2, headerBinding, 19));
                        return genreCardHolder;
                    }
                }
                String resourceName = artistView.getResources().getResourceName(missingArtistId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            if (viewType != 5) {
                // Any number other than 1 through 5, such as 0 for an unmatched MusicType, gets
                // the same header row as type 1.
                ArtistHeaderBinding defaultBinding = ArtistHeaderBinding.inflate(LayoutInflater.from(context), parent);
                ClickHandler defaultClickHandler = this.clickHandler;
                return new ArtistHeaderHolder(defaultBinding, defaultClickHandler, context);
            }
        }
        // Reached for type 3 or 5. It uses the same step-by-step missing-view check as the video
        // layout, over cover, subtitle and title.
        View albumView = LayoutInflater.from(context).inflate(R.layout.music_channel_result_item_album, parent, false);
        int missingAlbumId = R.id.cover;
        final AppCompatImageView albumCoverView = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.cover, albumView);
        if (albumCoverView != null) {
            missingAlbumId = R.id.subtitle;
            final AppCompatTextView albumDescriptionView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.subtitle, albumView);
            if (albumDescriptionView != null) {
                missingAlbumId = R.id.title;
                final AppCompatTextView albumTitleView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.title, albumView);
                if (albumTitleView != null) {
                    final ConstraintLayout constraintLayout2 = (ConstraintLayout) albumView;
                    final CardHeaderBinding cardHeaderBinding = new CardHeaderBinding(constraintLayout2, albumCoverView, albumDescriptionView, albumTitleView);
                    final ClickHandler clickHandler3 = this.clickHandler;
                    LatestAlbumHolder latestAlbumHolder = new LatestAlbumHolder(constraintLayout2);
                    latestAlbumHolder.item = cardHeaderBinding;
                    latestAlbumHolder.context = context;
                    // Only the row itself is clickable for this card; it has no separate action
                    // icon.
                    constraintLayout2.setOnClickListener(new ClickListener(latestAlbumHolder, clickHandler3, cardHeaderBinding, 18));
                    return latestAlbumHolder;
                }
            }
        }
        // getResourceName turns the id into its full package:type/entry name for the exception
        // message.
        String resourceName2 = albumView.getResources().getResourceName(missingAlbumId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }
}
