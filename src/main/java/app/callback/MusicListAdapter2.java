/*
 * Shows a list of MusicData items in a RecyclerView using three row layouts, chosen by item type:
 * video, artist, and everything else. onCreateViewHolder inflates the layout for the type, looks
 * up the views it needs and attaches click listeners to the holder. onBindViewHolder picks what to
 * fill by the holder's class. It loads the thumbnail with Glide and sets the title and subtitle.
 * For video and default rows it also shows the download record from DbController and highlights
 * the title when the row is PlayManager's current track. The item list, context and click handler
 * all come from BaseAdapter's shared state.
 */
package app.callback;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import androidx.recyclerview.widget.RecyclerView;
import app.music.player.PlayManager;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;



import app.holders.ClickHandler;
import app.holders.SearchItemHolder;
import app.holders.SearchMusicHolder;
import app.holders.SearchMusicHolder2;

import app.adtest.ui.ClickDispatcher;

import base.BaseAdapter;

import app.music.binding.ArtistHeaderBinding;

import app.async.Binder2;
import app.async.FooterBinding;

import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;



import app.music.task.DownloadUtils;

import app.util2.AppHelpers;
import app.util2.StringUtils;

import media.MusicType;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * The view-type numbers returned by getItemViewType must match the branches of onCreateViewHolder:
 * 1 makes a SearchMusicHolder2, 2 makes a SearchItemHolder, and any other value makes a
 * SearchMusicHolder.
 */
public final class MusicListAdapter2 extends BaseAdapter {

    /**
     * BaseAdapter keeps this context, and onCreateViewHolder uses it both to inflate rows and as
     * each holder's context.
     */
    public MusicListAdapter2(Context context) {
        super(context);
    }

    // 1: video row, 2: artist row, 0: any other music item
    @Override
    public final int getItemViewType(int i) {
        // Video is checked first, then artist. For example, an artist item gives 2, while a
        // playlist or album item falls through to 0 and gets the default layout.
        if (((MusicData) this.items.get(i)).getMusicType() == MusicType.video) {
            return 1;
        }
        return ((MusicData) this.items.get(i)).getMusicType() == MusicType.artist ? 2 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The branch is chosen by the holder's class, not the item's type. Each of the three
        // instanceof blocks reads items.get(i) on its own, so i must be a valid index into items.
        boolean isVideoHolder = viewHolder instanceof SearchMusicHolder2;
        ArrayList items = this.items;
        if (isVideoHolder) {
            SearchMusicHolder2 searchMusicHolder2 = (SearchMusicHolder2) viewHolder;
            MusicData musicData = (MusicData) items.get(i);
            Context context = searchMusicHolder2.context;
            Binder2 binder2 = searchMusicHolder2.binding;
            // The item is kept on the holder so that its click listeners and the title highlight
            // check below can read it after binding.
            searchMusicHolder2.music = musicData;
            // The image is cropped to fill and given 2dp rounded corners, with a 30000 ms Glide
            // timeout. The placeholder shows while loading and the error drawable if loading
            // fails. Any exception while building the request is swallowed, so the title and
            // subtitle still get bound.
            try {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .load(musicData.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0F))))
                        .error(R.mipmap.home_list_placeholder)).placeholder(R.drawable.home_cover_error)).into((AppCompatImageView) binder2.cover);
            } catch (Exception ignored) {
            }
            ((AppCompatTextView) binder2.title).setText(musicData.getTitle());
            // With no download record, or status -1, the rotation stops and the icon resource
            // R.mipmap.home_ic_play_state is set. Status 0 or 1 starts the rotation. Status 2 stops it and sets
            // 2131755054. Any other status leaves the icon and animator as the reused holder
            // already had them.
            DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(musicData);
            AppCompatImageView appCompatImageView = (AppCompatImageView) binder2.statusIcon;
            if (downloadInfo != null) {
                int status = downloadInfo.status;
                if (status != -1) {
                    if (status == 0 || status == 1) {
                        searchMusicHolder2.startRotation();
                    } else if (status == 2) {
                        Animator animator = searchMusicHolder2.rotateAnimator;
                        if (animator != null) {
                            animator.end();
                        }
                        appCompatImageView.setImageResource(R.mipmap.home_ic_play_state_b);
                    }
                } else {
                    Animator animator = searchMusicHolder2.rotateAnimator;
                    if (animator != null) {
                        animator.end();
                    }
                    appCompatImageView.setImageResource(R.mipmap.home_ic_play_state);
                }
            } else {
                Animator animator = searchMusicHolder2.rotateAnimator;
                if (animator != null) {
                    animator.end();
                }
                appCompatImageView.setImageResource(R.mipmap.home_ic_play_state);
            }
            // This runs after the status branches, so when downloads are blocked the icon is
            // hidden whatever the status set.
            if (DownloadUtils.isDownloadBlockedInCountry()) {
                appCompatImageView.setVisibility(View.GONE);
            }
            PlayManager playManager = PlayManager.getInstance();
            TextView textView = (AppCompatTextView) binder2.title;
            // The title turns highlight-colored only when PlayManager has a current track whose id
            // equals this row's id. A null current track keeps the primary color.
            if (playManager.currentMusic == null || !searchMusicHolder2.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
                textView.setTextColor(context.getColor(R.color.home_text_primary));
            } else {
                textView.setTextColor(context.getColor(R.color.home_text_highlight));
            }
            // A null or empty description clears the subtitle text.
            if (!StringUtils.isNullOrEmpty(musicData.getDescription())) {
                ((AppCompatTextView) binder2.subtitle).setText(musicData.getDescription());
            } else {
                ((AppCompatTextView) binder2.subtitle).setText("");
            }
        }
        // This is the default row type (view type 0) and reuses the download-status handling of
        // the video branch on downloadIcon.
        if (viewHolder instanceof SearchMusicHolder) {
            SearchMusicHolder searchMusicHolder = (SearchMusicHolder) viewHolder;
            MusicData musicData = (MusicData) items.get(i);
            Context context = searchMusicHolder.context;
            ArtistHeaderBinding artistHeaderBinding = searchMusicHolder.binding;
            searchMusicHolder.music = musicData;
            try {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                        .load(musicData.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0F))))
                        .error(R.mipmap.home_card_placeholder_b)).placeholder(R.drawable.home_cover_error)).into(artistHeaderBinding.cover);
            } catch (Exception ignored) {
            }
            artistHeaderBinding.title.setText(musicData.getTitle());
            // Playlist and album items hide both the download and more buttons and skip the
            // download lookup. Other types make both buttons visible again, because a recycled
            // holder may have hidden them.
            if (musicData.getMusicType() == MusicType.playlist || musicData.getMusicType() == MusicType.album) {
                artistHeaderBinding.downloadIcon.setVisibility(View.GONE);
                artistHeaderBinding.moreButton.setVisibility(View.GONE);
            } else {
                artistHeaderBinding.downloadIcon.setVisibility(View.VISIBLE);
                artistHeaderBinding.moreButton.setVisibility(View.VISIBLE);
                // The mapping matches the video branch: no record or status -1 stops the rotation
                // and sets home_ic_play_state, 0 or 1 rotates, 2 stops and sets
                // home_ic_play_state_b, and any other status leaves the holder as it was.
                DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(musicData);
                if (downloadInfo != null) {
                    int status = downloadInfo.status;
                    if (status != -1) {
                        if (status == 0 || status == 1) {
                            searchMusicHolder.startRotation();
                        } else if (status == 2) {
                            Animator animator = searchMusicHolder.rotateAnimator;
                            if (animator != null) {
                                animator.end();
                            }
                            artistHeaderBinding.downloadIcon.setImageResource(R.mipmap.home_ic_play_state_b);
                        }
                    } else {
                        Animator animator = searchMusicHolder.rotateAnimator;
                        if (animator != null) {
                            animator.end();
                        }
                        artistHeaderBinding.downloadIcon.setImageResource(R.mipmap.home_ic_play_state);
                    }
                } else {
                    Animator animator = searchMusicHolder.rotateAnimator;
                    if (animator != null) {
                        animator.end();
                    }
                    artistHeaderBinding.downloadIcon.setImageResource(R.mipmap.home_ic_play_state);
                }
            }
            // This is checked after the visibility set above, so blocked downloads hide the icon
            // even for types that just made it visible.
            if (DownloadUtils.isDownloadBlockedInCountry()) {
                artistHeaderBinding.downloadIcon.setVisibility(View.GONE);
            }
            PlayManager playManager = PlayManager.getInstance();
            TextView textView = artistHeaderBinding.title;
            // The highlight rule is the same as for video rows: it compares the row's id with
            // PlayManager's current track id, and no current track means the primary color.
            if (playManager.currentMusic == null || !searchMusicHolder.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
                textView.setTextColor(context.getColor(R.color.home_text_primary));
            } else {
                textView.setTextColor(context.getColor(R.color.home_text_highlight));
            }
            if (!StringUtils.isNullOrEmpty(musicData.getDescription())) {
                artistHeaderBinding.subtitle.setText(musicData.getDescription());
            } else {
                artistHeaderBinding.subtitle.setText("");
            }
        }
        // Artist rows (view type 2) have no download or playback state and only bind the divider,
        // the cover and the texts.
        if (viewHolder instanceof SearchItemHolder) {
            SearchItemHolder searchItemHolder = (SearchItemHolder) viewHolder;
            MusicData musicData = (MusicData) items.get(i);
            RecyclerView.Adapter bindingAdapter = searchItemHolder.getBindingAdapter();
            FooterBinding footerBinding = searchItemHolder.binding;
            // the divider is hidden on the last row
            if (bindingAdapter == null || ((BaseAdapter) searchItemHolder.getBindingAdapter()).items == null || searchItemHolder.getBindingAdapterPosition() != ((BaseAdapter) searchItemHolder.getBindingAdapter()).items.size() - 1) {
                footerBinding.divider.setVisibility(View.VISIBLE);
            } else {
                footerBinding.divider.setVisibility(View.GONE);
            }
            // The corners here are 28dp rather than 2dp, and round placeholder and error drawables
            // are used for artist covers.
            try {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(searchItemHolder.context)
                        .load(musicData.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(28.0F))))
                        .error(R.mipmap.home_cover_placeholder_round)).placeholder(R.drawable.home_cover_error_round)).into((AppCompatImageView) footerBinding.cover);
            } catch (Exception ignored) {
            }
            ((AppCompatTextView) footerBinding.title).setText(musicData.getTitle());
            // A null or empty description clears the subtitle, so a recycled row does not keep the
            // previous artist's text.
            if (!StringUtils.isNullOrEmpty(musicData.getDescription())) {
                ((AppCompatTextView) footerBinding.subtitle).setText(musicData.getDescription());
            } else {
                ((AppCompatTextView) footerBinding.subtitle).setText("");
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Before each lookup, missingId is set to the id about to be searched. When a lookup
        // returns null, the nesting falls out to the throw at the end with missingId naming the
        // view that was not found.
        int missingId;
        Context context = this.context;
        View inflate;
        // Video rows need five views, found in this order with a deep search of the inflated tree:
        // audio_download, audio_icon, audio_more, audios_description, audios_title.
        if (i == 1) {
            inflate = LayoutInflater.from(context).inflate(R.layout.search_music_video_cell, viewGroup, false);
            missingId = R.id.audio_download;
            AppCompatImageView actionIcon = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_download, inflate);
            if (actionIcon != null) {
                missingId = R.id.audio_icon;
                AppCompatImageView coverImage = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_icon, inflate);
                if (coverImage != null) {
                    missingId = R.id.audio_more;
                    AppCompatImageView moreIcon = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_more, inflate);
                    if (moreIcon != null) {
                        missingId = R.id.audios_description;
                        AppCompatTextView subtitleText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.audios_description, inflate);
                        if (subtitleText != null) {
                            missingId = R.id.audios_title;
                            AppCompatTextView titleText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.audios_title, inflate);
                            if (titleText != null) {
                                // The layout's root view must be a ConstraintLayout, since it is
                                // cast without a check.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                Binder2 binder2 = new Binder2(constraintLayout, actionIcon, coverImage, moreIcon, subtitleText, titleText);
                                app.listener.ClickHandler clickHandler = this.clickHandler;
                                SearchMusicHolder2 searchMusicHolder2 = new SearchMusicHolder2(constraintLayout);
                                searchMusicHolder2.context = context;
                                searchMusicHolder2.binding = binder2;
                                // The row, the action icon and the more icon each get their own
                                // listener. The row listener gets the adapter's clickHandler,
                                // while the more icon gets the context instead.
                                constraintLayout.setOnClickListener(new ClickHandler(11, searchMusicHolder2, clickHandler));
                                actionIcon.setOnClickListener(new ClickDispatcher(searchMusicHolder2, 16));
                                moreIcon.setOnClickListener(new ClickHandler(12, searchMusicHolder2, context));
                                return searchMusicHolder2;
                            }
                        }
                    }
                }
            }
        } else if (i == 2) {
            // Type 2 also requires view R.id.audio_more to exist, although it is not stored in the
            // FooterBinding.
            inflate = LayoutInflater.from(context).inflate(R.layout.search_music_artist_cell, viewGroup, false);
            // Artist rows need audio_icon, audio_more, audios_description, audios_title and
            // divider_line, checked in that order.
            missingId = R.id.audio_icon;
            AppCompatImageView coverImage = (AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_icon, inflate);
            if (coverImage != null) {
                missingId = R.id.audio_more;
                if (((AppCompatImageView) AppHelpers.findViewByIdDeep(R.id.audio_more, inflate)) != null) {
                    missingId = R.id.audios_description;
                    AppCompatTextView subtitleText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.audios_description, inflate);
                    if (subtitleText != null) {
                        missingId = R.id.audios_title;
                        AppCompatTextView titleText = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.audios_title, inflate);
                        if (titleText != null) {
                            missingId = R.id.divider_line;
                            View dividerView = AppHelpers.findViewByIdDeep(R.id.divider_line, inflate);
                            if (dividerView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                // Only the cover, subtitle, title and divider are stored, because
                                // these are all that the SearchItemHolder branch of
                                // onBindViewHolder uses.
                                FooterBinding footerBinding = new FooterBinding();
                                footerBinding.cover = coverImage;
                                footerBinding.subtitle = subtitleText;
                                footerBinding.title = titleText;
                                footerBinding.divider = dividerView;
                                app.listener.ClickHandler clickHandler = this.clickHandler;
                                SearchItemHolder searchItemHolder = new SearchItemHolder(constraintLayout);
                                searchItemHolder.context = context;
                                searchItemHolder.binding = footerBinding;
                                // Artist rows attach a listener only to the row itself; they have
                                // no download or more button listeners.
                                constraintLayout.setOnClickListener(new ClickHandler(8, searchItemHolder, clickHandler));
                                return searchItemHolder;
                            }
                        }
                    }
                }
            }
        } else {
            // The default type is inflated through ArtistHeaderBinding, so it never reaches the
            // missing-view throw below.
            ArtistHeaderBinding artistHeaderBinding = ArtistHeaderBinding.inflate(LayoutInflater.from(context), viewGroup);
            app.listener.ClickHandler clickHandler = this.clickHandler;
            View root = artistHeaderBinding.root;
            SearchMusicHolder searchMusicHolder = new SearchMusicHolder(root);
            searchMusicHolder.context = context;
            searchMusicHolder.binding = artistHeaderBinding;
            root.setOnClickListener(new ClickHandler(9, searchMusicHolder, clickHandler));
            artistHeaderBinding.downloadIcon.setOnClickListener(new ClickDispatcher(searchMusicHolder, 15));
            artistHeaderBinding.moreButton.setOnClickListener(new ClickHandler(10, searchMusicHolder, context));
            return searchMusicHolder;
        }
        // This is reached only when a type 1 or type 2 lookup returns null. The message adds the
        // full resource name of missingId, which the Resources object of the inflated view
        // resolves.
        String message = "Missing required view with ID: ";
        throw new NullPointerException(message.concat(inflate.getResources().getResourceName(missingId)));
    }
}
