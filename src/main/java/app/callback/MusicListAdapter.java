/*
 * Shows a RecyclerView list in one of three row layouts, chosen once per adapter by the integer
 * given to the constructor rather than by the view type RecyclerView passes in. onCreateViewHolder
 * inflates the layout, checks each required child view, wraps them in a binding and a holder, and
 * attaches click listeners; most of them carry the inherited clickHandler. onBindViewHolder then
 * fills that holder from the inherited items list. Rows of kinds 0 and 1 read MusicData items and
 * show download state from DbController and the current track from PlayManager; any other kind
 * reads String items and highlights them against the query field. Kind 1 copies query into each
 * holder when the holder is created, so query should be set before rows are created.
 */
package app.callback;

import app.util2.ScreenMetrics;
import music.tzh.zzyy.weezer.R;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.music.binding.ItemCoverBinding;

import app.music.player.ClickListener;
import app.music.player.LocalMusicQuery;
import app.music.player.PlayManager;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.holders.CoverItemHolder;
import app.holders.ArtworkActionHolder;
import app.holders.AlbumSongHolder;

import app.util2.AlbumArtUtils;
import app.util2.AppHelpers;
import app.util2.StringUtils;

import adapter.AdsAdapter;

import app.adtest.ui.ClickDispatcher;

import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;

import app.music.task.DownloadUtils;


import base.BaseAdapter;

import app.binding.AdContainer;

import app.listener.ClickHandler;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * Declares no item storage of its own; context, items and clickHandler are not declared here, so
 * they come from BaseAdapter.
 */
public final class MusicListAdapter extends BaseAdapter {

    /**
     * Picks the layout for every row: 0 gives album song rows, 1 gives cover rows, and any other
     * value gives suggestion rows. It is final, so one adapter never mixes layouts, and the items
     * must all be of the type that kind expects.
     */
    public final int viewType;
    /**
     * Used in two ways: it is mapped into each holder's albumName ("home" becomes "h_detail",
     * "search" becomes "s_detail", anything else is kept as it is), and for suggestion rows its
     * length sets how much of each item is highlighted. When it is null or empty, both the mapping
     * and the highlighting are skipped.
     */
    public String query;

    public MusicListAdapter(Context context, int i) {
        super(context);
        this.viewType = i;
    }

    /**
     * The viewType argument is ignored; the switch uses the field. Each branch looks up its
     * required child views one after another and stops at the first one that is missing.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        switch (this.viewType) {
            case 0:
                Context context = this.context;
                View itemView = LayoutInflater.from(context).inflate(R.layout.album_sub_audio_cell, parent, false);
                // id is reassigned before each lookup. When a lookup returns null, the code after
                // the nested ifs still knows which ID failed and can name it in the exception.
                int id = R.id.audio_download;
                AppCompatImageView ivAddPlayList = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, itemView);
                if (ivAddPlayList != null) {
                    id = R.id.audio_icon;
                    AppCompatTextView ivCount = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, itemView);
                    if (ivCount != null) {
                        id = R.id.audio_like;
                        AppCompatImageView ivDownload = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, itemView);
                        if (ivDownload != null) {
                            id = R.id.audio_more;
                            AppCompatImageView imageView = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, itemView);
                            if (imageView != null) {
                                id = R.id.audios_description;
                                AppCompatTextView ivTitle = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, itemView);
                                if (ivTitle != null) {
                                    id = R.id.audios_title;
                                    AppCompatTextView ivViews = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, itemView);
                                    if (ivViews != null) {
                                        id = R.id.iv_downloaded;
                                        AppCompatImageView ivVideoDl = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, itemView);
                                        if (ivVideoDl != null) {
                                            id = R.id.title_layout;
                                            LinearLayoutCompat llOptions = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(id, itemView);
                                            if (llOptions != null) {
                                                // The inflated root is cast directly, so
                                                // album_sub_audio_cell must have a ConstraintLayout
                                                // at its root or this line throws
                                                // ClassCastException.
                                                ConstraintLayout root = (ConstraintLayout) itemView;
                                                AdContainer binding = new AdContainer(root, ivAddPlayList, ivCount, imageView, ivTitle, ivViews, ivVideoDl);
                                                ClickHandler callback2 = this.clickHandler;
                                                AlbumSongHolder holder = new AlbumSongHolder(root);
                                                holder.context = context;
                                                holder.binding = binding;
                                                // Every listener gets the holder itself rather than
                                                // an item. The holder's music field is filled only
                                                // in onBindViewHolder, so a click reads whatever
                                                // item was bound last.
                                                root.setOnClickListener(new ClickListener(holder, false, callback2, 4));
                                                ivAddPlayList.setOnClickListener(new ClickDispatcher(holder, 6));
                                                imageView.setOnClickListener(new ClickListener(holder, false, context, 5));
                                                return holder;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. id then holds the failing ID, and
                // getResourceName turns it into a readable name for the exception message.
                String missingId = itemView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            // Cover rows use the same lookup chain on playlist_cache_cell, but here audio_icon is
            // a plain ImageView that later receives the artwork.
            case 1:
                Context context2 = this.context;
                View itemView2 = LayoutInflater.from(context2).inflate(R.layout.playlist_cache_cell, parent, false);
                id = R.id.audio_download;
                AppCompatImageView ivAddPlayList2 = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, itemView2);
                if (ivAddPlayList2 != null) {
                    id = R.id.audio_icon;
                    ImageView ivCover = (ImageView) AppHelpers.findViewByIdDeep(id, itemView2);
                    if (ivCover != null) {
                        id = R.id.audios_description;
                        AppCompatTextView ivTitle2 = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, itemView2);
                        if (ivTitle2 != null) {
                            id = R.id.audios_title;
                            AppCompatTextView ivViews2 = (AppCompatTextView) AppHelpers.findViewByIdDeep(id, itemView2);
                            if (ivViews2 != null) {
                                id = R.id.iv_downloaded;
                                AppCompatImageView ivVideoDl2 = (AppCompatImageView) AppHelpers.findViewByIdDeep(id, itemView2);
                                if (ivVideoDl2 != null) {
                                    id = R.id.title_layout;
                                    LinearLayoutCompat llOptions2 = (LinearLayoutCompat) AppHelpers.findViewByIdDeep(id, itemView2);
                                    if (llOptions2 != null) {
                                        ConstraintLayout root2 = (ConstraintLayout) itemView2;
                                        ItemCoverBinding binding2 = new ItemCoverBinding(ivCover, ivAddPlayList2, ivVideoDl2, ivTitle2, ivViews2, root2);
                                        ClickHandler callback3 = this.clickHandler;
                                        CoverItemHolder holder2 = new CoverItemHolder(root2);
                                        holder2.context = context2;
                                        // albumName is first set to query, even when query is null
                                        // or empty, and then mapped. For example, "Search" matches
                                        // equalsIgnoreCase and becomes "s_detail".
                                        // onBindViewHolder never updates albumName for this kind,
                                        // so a later change to query reaches only holders created
                                        // after it.
                                        String query = this.query;
                                        holder2.albumName = query;
                                        if (!StringUtils.isNullOrEmpty(query)) {
                                            holder2.albumName = query;
                                            if ("home".equalsIgnoreCase(query)) {
                                                holder2.albumName = "h_detail";
                                            }
                                            if ("search".equalsIgnoreCase(query)) {
                                                holder2.albumName = "s_detail";
                                            }
                                        }
                                        holder2.binding = binding2;
                                        // The root uses app.holders.ClickHandler, which is a
                                        // different type from the field's
                                        // app.listener.ClickHandler. It takes the constant 1, the
                                        // holder and the adapter's handler.
                                        root2.setOnClickListener(new app.holders.ClickHandler(1, holder2, callback3));
                                        ivAddPlayList2.setOnClickListener(new ClickDispatcher(holder2, 12));
                                        return holder2;
                                    }
                                }
                            }
                        }
                    }
                }
                String missingId2 = itemView2.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
            // Any viewType other than 0 or 1 builds a single-text suggestion row. It is inflated
            // with a null parent, so no layout params are generated from the root's XML attributes
            // at inflation time.
            default:
                Context context3 = this.context;
                View inflate = LayoutInflater.from(context3).inflate(R.layout.search_suggestion_cell, (ViewGroup) null, false);
                AppCompatTextView textView = (AppCompatTextView) AppHelpers.findViewByIdDeep(R.id.search_suggsition_content, inflate);
                if (textView != null) {
                    Object instance = AdsAdapter.instance;
                    LinearLayout root3 = (LinearLayout) inflate;
                    AdsAdapter binding3 = new AdsAdapter(root3, textView);
                    ClickHandler callback4 = this.clickHandler;
                    ArtworkActionHolder holder3 = new ArtworkActionHolder(root3);
                    holder3.context = context3;
                    holder3.binding = binding3;
                    // A root click passes the constant 16, the holder and the adapter's
                    // clickHandler to app.holders.ClickHandler.
                    root3.setOnClickListener(new app.holders.ClickHandler(16, holder3, callback4));
                    return holder3;
                }
                String missingId3 = inflate.getResources().getResourceName(R.id.search_suggsition_content);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId3));
        }
    }

    /**
     * Switches on the same field as onCreateViewHolder, so each cast matches the holder type
     * created there. Items must be MusicData for kinds 0 and 1 and String for other kinds, or the
     * casts throw ClassCastException.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList items = this.items;
        String query = this.query;
        switch (viewType) {
            case 0:
                AlbumSongHolder mHolder = (AlbumSongHolder) holder;
                // A new params object (-1 is MATCH_PARENT width, -2 is WRAP_CONTENT height)
                // replaces whatever the view had, so margins from an earlier bind never carry over
                // to a recycled row.
                ViewGroup.MarginLayoutParams mLayoutParams = new RecyclerView.LayoutParams(-1, -2);
                // Only the last row of a list with at least two items gets the larger bottom
                // value, 88 instead of 12, passed through ScreenMetrics.dpToPx. A single-item list keeps 12.
                if (items.size() > 1 && position == items.size() - 1) {
                    mLayoutParams.setMargins(ScreenMetrics.dpToPx(20.0F), ScreenMetrics.dpToPx(12.0F), ScreenMetrics.dpToPx(20.0F), ScreenMetrics.dpToPx(88.0F));
                    mHolder.itemView.setLayoutParams(mLayoutParams);
                } else {
                    mLayoutParams.setMargins(ScreenMetrics.dpToPx(20.0F), ScreenMetrics.dpToPx(12.0F), ScreenMetrics.dpToPx(20.0F), ScreenMetrics.dpToPx(12.0F));
                    mHolder.itemView.setLayoutParams(mLayoutParams);
                }
                // The item is kept on the holder; the current-track check below compares its id.
                MusicData musicData = (MusicData) items.get(position);
                mHolder.music = musicData;
                // Same mapping as in cover-row creation, but here it runs on every bind. With an
                // empty query, the albumName left from the previous bind stays.
                if (!StringUtils.isNullOrEmpty(query)) {
                    mHolder.albumName = query;
                    if ("home".equalsIgnoreCase(query)) {
                        mHolder.albumName = "h_detail";
                    }
                    if ("search".equalsIgnoreCase(query)) {
                        mHolder.albumName = "s_detail";
                    }
                }

                // The label is one-based and padded to two digits: binding position 4 shows "05",
                // 9 shows "10" and 120 shows "121". It uses getBindingAdapterPosition rather than
                // position, and if that returns NO_POSITION (-1) the label becomes "00".
                String pos = mHolder.getBindingAdapterPosition() + 1 < 10 ? "0" + String.valueOf(mHolder.getBindingAdapterPosition() + 1) : String.valueOf(mHolder.getBindingAdapterPosition() + 1);
                AdContainer binding = mHolder.binding;

                ((AppCompatTextView) binding.countText).setText(pos);
                binding.titleText.setText(musicData.getTitle());

                // Download state is looked up again on every bind; null means there is no record
                // for this item.
                DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(musicData);
                if (downloadInfo != null) {
                    // Status 0 or 1 starts the holder's rotation; 2 and -1 stop it and set a state
                    // icon. Any other status matches no case and leaves the icon and animation as
                    // they were.
                    switch (downloadInfo.status) {
                        case 0:
                        case 1:
                            mHolder.startRotation();
                            break;
                        case 2:
                            // The animator is null when this holder has never started rotating, so
                            // it is checked before end().
                            Animator valueAnimator2 = mHolder.rotationAnimator;
                            if (valueAnimator2 != null) {
                                valueAnimator2.end();
                            }
                            ((AppCompatImageView) binding.statusIcon).setImageResource(R.mipmap.home_ic_play_state_b);
                            break;
                        case -1:
                            Animator valueAnimator3 = mHolder.rotationAnimator;
                            if (valueAnimator3 != null) {
                                valueAnimator3.end();
                            }
                            ((AppCompatImageView) binding.statusIcon).setImageResource(R.mipmap.home_ic_play_state);
                            break;
                    }
                } else {
                    // No record is handled like status -1: rotation stops and the same play-state
                    // icon is set.
                    Animator valueAnimator4 = mHolder.rotationAnimator;
                    if (valueAnimator4 != null) {
                        valueAnimator4.end();
                    }
                    ((AppCompatImageView) binding.statusIcon).setImageResource(R.mipmap.home_ic_play_state);
                }
                // When this check is true, both the status and video icons are hidden, whatever
                // the download state set above.
                if (DownloadUtils.isDownloadBlockedInCountry()) {
                    ((AppCompatImageView) binding.statusIcon).setVisibility(View.GONE);
                    ((AppCompatImageView) binding.videoIcon).setVisibility(View.GONE);
                }

                // A null current track means every row gets the primary color. Title and count are
                // always recolored, so a recycled row loses a highlight from an earlier item.
                if (PlayManager.getInstance().currentMusic != null && mHolder.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
                    binding.titleText.setTextColor(mHolder.context.getColor(R.color.home_text_highlight));
                    ((AppCompatTextView) binding.countText).setTextColor(mHolder.context.getColor(R.color.home_text_highlight));
                } else {
                    binding.titleText.setTextColor(mHolder.context.getColor(R.color.home_text_primary));
                    ((AppCompatTextView) binding.countText).setTextColor(mHolder.context.getColor(R.color.home_text_primary));
                }

                // A null or empty description clears the text, so a recycled row never shows the
                // previous item's description.
                if (!StringUtils.isNullOrEmpty(musicData.getDescription())) {
                    binding.descriptionText.setText(musicData.getDescription());
                    return;
                }
                binding.descriptionText.setText("");
                return;
            case 1:
                CoverItemHolder mHolder2 = (CoverItemHolder) holder;
                // Unlike kind 0, this reuses the params already on the view, cast to
                // RecyclerView.LayoutParams, and changes only the bottom margin: 88 dp for the
                // last row of a list with two or more items, otherwise 0. Resetting to 0 keeps a
                // recycled former last row from keeping the larger margin.
                androidx.recyclerview.widget.RecyclerView.LayoutParams mLayoutParams2 = (androidx.recyclerview.widget.RecyclerView.LayoutParams) mHolder2.itemView.getLayoutParams();
                if (items.size() > 1 && position == items.size() - 1) {
                    mLayoutParams2.bottomMargin = ScreenMetrics.dpToPx(88.0F);
                    mHolder2.itemView.setLayoutParams(mLayoutParams2);
                } else {
                    mLayoutParams2.bottomMargin = 0;
                    mHolder2.itemView.setLayoutParams(mLayoutParams2);
                }
                // Guards items.get; with an empty list nothing is bound and the method returns.
                if (items.size() > 0) {
                    MusicData musicData2 = (MusicData) items.get(position);
                    Context mContext = mHolder2.context;
                    ItemCoverBinding binding2 = mHolder2.binding;
                    mHolder2.music = musicData2;
                    try {
                        // A local audio item is first passed to LocalMusicQuery.refreshMusicData,
                        // then its artwork is loaded through AlbumArtUtils using the id parsed as
                        // a long and the album id. Other items load their thumbnail instead. Both
                        // requests use a 30000 ms timeout, center crop followed by 2 dp rounded
                        // corners, and error and placeholder drawables. Any exception here,
                        // including a non-numeric id in Long.parseLong, is caught and ignored, so
                        // the title and status below are still bound.
                        if (musicData2.getType() == MusicData.MsicDataType.local_audio) {
                            LocalMusicQuery.refreshMusicData(mContext, musicData2);
                            RequestBuilder artworkRequest = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(mContext).load(AlbumArtUtils.getArtwork(mHolder2.context, Long.parseLong(musicData2.getId()), musicData2.getAlbumId(), false, false)).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0F)))).error(R.mipmap.home_cover_placeholder)).placeholder(R.drawable.home_cover_error);
                            artworkRequest.into(binding2.cover);
                        } else {
                            RequestBuilder thumbnailRequest = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(mContext).load(musicData2.getThumbnail()).timeout(30000)).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenMetrics.dpToPx(2.0F)))).error(R.mipmap.home_cover_placeholder)).placeholder(R.drawable.home_cover_error);
                            thumbnailRequest.into(binding2.cover);
                        }
                    } catch (Exception e) {
                    }
                    binding2.titleText.setText(musicData2.getTitle());
                    // Status handling follows kind 0, but the icons differ, and a status of 0 or 1
                    // spins the status icon directly instead of calling a holder method.
                    DownloadInfo downloadInfo2 = DbController.getInstance().getDownloadInfo(musicData2);
                    if (downloadInfo2 != null) {
                        switch (downloadInfo2.status) {
                            case 0:
                            case 1:
                                binding2.statusIcon.setImageResource(R.mipmap.home_ic_status_b);
                                // The animator is created once per holder and reused on rebinds.
                                // It turns from 0 to 359 degrees, its repeat count of -1
                                // (ObjectAnimator.INFINITE) keeps it running, each turn takes 1000
                                // ms, and the linear interpolator keeps the speed constant.
                                if (mHolder2.rotationAnimator == null) {
                                    mHolder2.rotationAnimator = ObjectAnimator.ofFloat(binding2.statusIcon, "rotation", 0.0f, 359.0f);
                                    mHolder2.rotationAnimator.setRepeatCount(-1);
                                    mHolder2.rotationAnimator.setDuration(1000L);
                                    mHolder2.rotationAnimator.setInterpolator(new android.view.animation.LinearInterpolator());
                                }
                                mHolder2.rotationAnimator.start();
                                binding2.videoIcon.setVisibility(View.GONE);
                                break;
                            // Status 2 stops the spin and shows the play-state icon but leaves
                            // videoIcon's visibility as it was, while -1 and a missing record hide
                            // it.
                            case 2:
                                Animator valueAnimator5 = mHolder2.rotationAnimator;
                                if (valueAnimator5 != null) {
                                    valueAnimator5.end();
                                }
                                binding2.statusIcon.setImageResource(R.mipmap.home_ic_play_state_b);
                                break;
                            case -1:
                                Animator valueAnimator6 = mHolder2.rotationAnimator;
                                if (valueAnimator6 != null) {
                                    valueAnimator6.end();
                                }
                                binding2.videoIcon.setVisibility(View.GONE);
                                binding2.statusIcon.setImageResource(R.mipmap.home_ic_status_a);
                                break;
                        }
                    } else {
                        // No record is handled like status -1: the spin stops, videoIcon is hidden
                        // and the status_a icon is set.
                        Animator valueAnimator7 = mHolder2.rotationAnimator;
                        if (valueAnimator7 != null) {
                            valueAnimator7.end();
                        }
                        binding2.videoIcon.setVisibility(View.GONE);
                        binding2.statusIcon.setImageResource(R.mipmap.home_ic_status_a);
                    }
                    // Same check as kind 0: both icons are hidden, overriding the state set above.
                    if (DownloadUtils.isDownloadBlockedInCountry()) {
                        binding2.statusIcon.setVisibility(View.GONE);
                        binding2.videoIcon.setVisibility(View.GONE);
                    }

                    // The inverse of kind 0's test gives the same result. Only the title is
                    // recolored here, because this row has no count label.
                    if (PlayManager.getInstance().currentMusic == null || !mHolder2.music.getId().equals(PlayManager.getInstance().currentMusic.getId())) {
                        TextView appCompatTextView = binding2.titleText;
                        appCompatTextView.setTextColor(mContext.getColor(R.color.home_text_primary));
                    } else {
                        binding2.titleText.setTextColor(mContext.getColor(R.color.home_text_highlight));
                    }
                    if (!StringUtils.isNullOrEmpty(musicData2.getDescription())) {
                        // The text is the size, a space, then the description. The text is cleared
                        // when the description is null or empty.
                        String sizeAndDescription = com.bumptech.glide.d_2.formatSize(musicData2.getSize()) + " " + musicData2.getDescription();
                        binding2.descriptionText.setText(sizeAndDescription);
                        return;
                    }
                    binding2.descriptionText.setText("");
                    return;
                }
                return;
            default:
                ArtworkActionHolder mHolder3 = (ArtworkActionHolder) holder;
                // Suggestion rows hold plain Strings, and query is the text typed so far.
                String valueOf = (String) items.get(position);
                String query3 = query;
                // With no query, the suggestion is shown as plain text.
                if (StringUtils.isNullOrEmpty(query3)) {
                    mHolder3.binding.titleText.setText(valueOf);
                } else if (valueOf.length() >= query3.length()) {
                    // Highlight the leading part that matches the query length
                    String mToken = valueOf.substring(0, query3.length());
                    // For example, query "ro" and suggestion "rock" give mToken "ro" and
                    // substring2 "ck". Only the lengths are compared, not the characters, so query
                    // "ab" would also color "ro".
                    String substring2 = valueOf.substring(query3.length());
                    // Both parts go through htmlEncode, so characters such as < or & in a
                    // suggestion are shown literally instead of being read as markup. The flag 0
                    // is FROM_HTML_MODE_LEGACY.
                    mHolder3.binding.titleText.setText(Html.fromHtml("<font color='#5aeeee'>" + TextUtils.htmlEncode(mToken) + "</font>" + TextUtils.htmlEncode(substring2), 0));
                } else {
                    // A suggestion shorter than the query is shown plain, since substring(0, query
                    // length) would throw StringIndexOutOfBoundsException.
                    mHolder3.binding.titleText.setText(valueOf);
                }
        }
    }
}
