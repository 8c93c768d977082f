/*
 * Binds one track row in a playlist-style list and handles taps on it. The constructor attaches
 * four listeners once. They read cardData and playlistData, which updateView replaces on each
 * bind, so a tap acts on the track most recently bound to this holder. The download button follows
 * the stored DownloadInfo status: 2 offers deletion, 0 or 1 offers cancelling, and -1 or no record
 * starts a download. updateView uses the playlist type and the track type to choose between the
 * like and download buttons, then sets the icons, title colour and description. The rotating
 * animator is created lazily and reused across binds.
 */
package music.tzh.zzyy.weezer.ui.adapter.viewholder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.media.c;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.measurement.internal.a_2;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.ChannelSubAudioCellBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import music.tzh.zzyy.weezer.download.DownloadUtils;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.manager.BottomDialogManager;
import music.tzh.zzyy.weezer.manager.DialogManager;
import music.tzh.zzyy.weezer.manager.DownloadManager;
import music.tzh.zzyy.weezer.manager.LocalMusicManager;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.ui.adapter.PlaylistSubAdapter;
import music.tzh.zzyy.weezer.utils.LocalMusicUtiles;
import music.tzh.zzyy.weezer.utils.NetworkUtil;
import music.tzh.zzyy.weezer.utils.ScreenUtil;
import music.tzh.zzyy.weezer.utils.StringUtils;
import music.tzh.zzyy.weezer.utils.ToastUtils;
import music.tzh.zzyy.weezer.utils.Utils;

public class PlaylistSubViewHolder extends RecyclerView.ViewHolder {
    private ChannelSubAudioCellBinding cellBinding;
    /**
     * Track of the current bind; every click handler reads it, so it must be set by updateView
     * before any tap.
     */
    private MusicData cardData;
    private Context context;
    /**
     * Set in updateView; its type drives button visibility there and the analytics label in
     * reportDownloadClickEvent.
     */
    private PlaylistData playlistData;
    /**
     * Created on the first showDownloadingAnim call and kept for the holder's lifetime, so a
     * recycled row reuses the same animator.
     */
    private ObjectAnimator downloadingAnimator;

    public PlaylistSubViewHolder(@NonNull ChannelSubAudioCellBinding binding,
                                 OnItemClickListener itemClickListener, Context mContext) {
        super(binding.getRoot());
        context = mContext;
        cellBinding = binding;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it stays correct after items move;
                // RecyclerView returns NO_POSITION (-1) while the holder is not bound to an
                // adapter, and that value is passed on unchanged.
                itemClickListener.onItemClicked(v, getBindingAdapterPosition());
            }
        });
        cellBinding.audioDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is looked up at tap time rather than taken from the bind, so a download
                // that finished after binding is treated as finished. Status values other than 2,
                // 0, 1 and -1 match no case, and the tap does nothing.
                DownloadInfo info = DbManager.getInstance().getDownloadInfoByPid(cardData);
                if (info != null) {
                    int status = info.getStatus();
                    switch (status) {
                        case 2:
                            cancelDownload();
                            break;
                        case 0:
                        case 1:
                            cancelDownloading();
                            break;
                        case -1:
                            onDownloadClick();
                            break;
                    }
                } else {
                    onDownloadClick();
                }
            }
        });
        cellBinding.audioLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database row and the in-memory flag change together, so the getMyLikeInfo
                // check in updateView agrees with the icon on the next bind. Only removal shows a
                // toast.
                if (cardData.isCollect()) {
                    DbManager.getInstance().deleteMyLikeInfo(cardData);
                    cardData.setCollect(false);
                    cellBinding.audioLike.setImageResource(R.mipmap.icon_20_like_normal);
                    ToastUtils.showCustomSuccessToast(context.getString(R.string.collect_cancel_hint), 0);
                } else {
                    DbManager.getInstance().saveMyLikeInfo(cardData);
                    cardData.setCollect(true);
                    cellBinding.audioLike.setImageResource(R.mipmap.icon_20_like_selected);
                }
            }
        });
        cellBinding.audioMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is cast to PlaylistSubAdapter, so this holder must be used inside
                // that adapter; the position and playlistData let the dialog act on this row
                // within its list.
                BottomDialogManager.showPlaylistSubMoreDialog(context, cardData, (PlaylistSubAdapter) getBindingAdapter(), getBindingAdapterPosition(), playlistData);
            }
        });
    }

    /**
     * Used for finished downloads (status 2). The button is disabled while the dialog is open so
     * repeated taps cannot stack dialogs, and it is re-enabled on dismiss, which follows confirm,
     * cancel and back-out alike.
     */
    private void cancelDownload() {
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), new DialogClickListener() {
            @Override
            public void OnCancelClick() {

            }

            @Override
            public void OnConfirmClick() {
                if (cardData != null) {
                    DownloadManager.getInstance().removeDownload(cardData);
                    // updateView is not re-run after removal, so the icon is reset here by hand.
                    cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_normal);
                    ToastUtils.showShort(R.string.local_cache_delete_success);
                }
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cellBinding.audioDownload.setClickable(true);
            }
        });
    }

    /**
     * Used for queued or running downloads (status 0 or 1), with the same disable-until-dismiss
     * guard as cancelDownload; confirming removes the download and stops the spin.
     */
    private void cancelDownloading() {
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.cancel_download_hint), new DialogClickListener() {
            @Override
            public void OnCancelClick() {

            }

            @Override
            public void OnConfirmClick() {
                if (cardData != null) {
                    DownloadUtils.removeDownloadingMusic(cardData);
                    ToastUtils.showShort(R.string.cancel_download_success);
                    endDownloadingAnim();
                }
            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cellBinding.audioDownload.setClickable(true);
            }
        });
    }

    /**
     * Does nothing when no animator has been created yet, so binds that never showed a spin can
     * call it freely.
     */
    private void endDownloadingAnim() {
        if (downloadingAnimator != null) {
            downloadingAnimator.end();
        }
    }

    /**
     * The network check comes first, so an offline tap neither starts a download nor shows the
     * spinner. After that, the download starts, the spinner shows, the click is logged, and then
     * the download ad is shown.
     */
    private void onDownloadClick() {
        if (!NetworkUtil.isConnected(context)){
            ToastUtils.showShort(R.string.network_invalable);
            return;
        }
        DownloadManager.getInstance().startDownload(context, cardData);
        showDownloadingAnim();
        reportDownloadClickEvent(cardData);
        //增加二次广告
        AdManager.getInstance().showDownloadAd("download_interstitial_ad", new AdListener() {
            @Override
            public void OnAdClose() {
                // Closing the ad only defers to the base listener; nothing in this row reacts to
                // it.
                super.OnAdClose();
            }
        });
    }

    /**
     * Maps the playlist type to the label sent with the download click. The three remote playlist
     * kinds share "playlist", and a type with no case here logs nothing.
     */
    private void reportDownloadClickEvent(MusicData data) {
        switch (playlistData.getType()) {
            case LOCAL:
                EventUtil.logEventDownloadclick(data, "local");
                break;
            case IMPORT_PLAYLIST:
                EventUtil.logEventDownloadclick(data, "import_playlist");
                break;
            case REMOTE_LINK_PLAYLIST:
            case RECOMMEND_PLAYLIST:
            case SEARCH_PLAYLIST:
                EventUtil.logEventDownloadclick(data, "playlist");
                break;
            case DOWNLOAD:
                EventUtil.logEventDownloadclick(data, "offline_list");
                break;
            case LIKE:
                EventUtil.logEventDownloadclick(data, "likelist");
                break;
            case RANK:
                EventUtil.logEventDownloadclick(data, "rank");
                break;
            case PLAYLIST:
                EventUtil.logEventDownloadclick(data, "ownlist");
                break;
        }
    }

    /**
     * The icon is swapped to the loading image on every call. The animator is built only once:
     * rotation from 0 to 359 degrees over 1000 ms, repeating without end, which gives about one
     * turn per second.
     */
    private void showDownloadingAnim() {
        cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_loading);
        if (downloadingAnimator == null) {
            downloadingAnimator = ObjectAnimator.ofFloat(cellBinding.audioDownload, "rotation", 0f, 359f);
            downloadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            downloadingAnimator.setDuration(1000);
            c.d(downloadingAnimator);
        }
        downloadingAnimator.start();
    }

    /**
     * The fields are assigned first because the click listeners read them for this row from now
     * on.
     */
    public void updateView(MusicData cardInfo, PlaylistData playlistData) {
        cardData = cardInfo;
        this.playlistData = playlistData;
        try {
            // For a device track, LocalMusicManager.getAudioInfo fills in track details before the
            // artwork lookup. The artwork lookup parses the id as a long; a non-numeric id throws,
            // the catch below swallows the error, and the icon keeps whatever the previous bind
            // left.
            if (cardInfo.getType() == MusicData.MsicDataType.local_audio) {
                LocalMusicManager.getAudioInfo(context, cardInfo);
                Glide.with(context).load(LocalMusicUtiles.getArtwork(context, Long.parseLong(cardInfo.getId()), cardInfo.getAlbumId(), false, false))
                        .timeout(30000)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(),
                                        new RoundedCorners(ScreenUtil.dp2px(2F))))
                        .error(R.mipmap.placeholder_cover_music_48)
                        .placeholder(R.drawable.shape_round_262626_r2)
                        .into(cellBinding.audioIcon);
            } else {
                // A remote track loads its thumbnail with a 30 second timeout, centre crop and 2
                // dp corners; a placeholder shows while loading, and the error image shows on
                // failure.
                Glide.with(context).load(cardInfo.getThumbnail())
                        .timeout(30000)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(),
                                        new RoundedCorners(ScreenUtil.dp2px(2F))))
                        .error(R.mipmap.placeholder_cover_music_48)
                        .placeholder(R.drawable.shape_round_262626_r2)
                        .into(cellBinding.audioIcon);
            }
        } catch (Exception ex) {

        }
        // LOCAL, DOWNLOAD and LIKE lists show the like button and hide download. The like state is
        // read from the database on each bind, because a recycled row may carry a stale flag.
        if (playlistData.getType() == PlaylistData.PlaylistType.LOCAL || playlistData.getType() == PlaylistData.PlaylistType.DOWNLOAD
                || playlistData.getType() == PlaylistData.PlaylistType.LIKE) {
            cellBinding.audioLike.setVisibility(View.VISIBLE);
            cellBinding.audioDownload.setVisibility(View.GONE);
            if (DbManager.getInstance().getMyLikeInfo(cardData) != null) {
                cardData.setCollect(true);
            } else {
                cardData.setCollect(false);
            }
            if (cardData.isCollect()) {
                cellBinding.audioLike.setImageResource(R.mipmap.icon_20_like_selected);
            } else {
                cellBinding.audioLike.setImageResource(R.mipmap.icon_20_like_normal);
            }
        } else {
            cellBinding.audioDownload.setVisibility(View.VISIBLE);
            cellBinding.audioLike.setVisibility(View.GONE);
        }

        // Device tracks never show the download button; in a PLAYLIST list the like button is
        // hidden too, which leaves neither button. For example, a device track in a LIKE list
        // keeps only the like button.
        if (cardData.getType() == MusicData.MsicDataType.local_audio) {
            cellBinding.audioDownload.setVisibility(View.GONE);
            if (playlistData.getType() == PlaylistData.PlaylistType.PLAYLIST) {
                cellBinding.audioLike.setVisibility(View.GONE);
            }
        }
        cellBinding.audiosTitle.setText(cardData.getTitle());
        // Download state is re-applied on every bind because the holder is recycled. For example,
        // a row last bound to a downloading track and now bound to one with no record ends the
        // spin and shows the normal icon.
        DownloadInfo info = DbManager.getInstance().getDownloadInfoByPid(cardData);
        if (info != null) {
            int status = info.getStatus();
            switch (status) {
                case 2:
                    endDownloadingAnim();
                    cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_selected);
                    // The downloaded marker appears only in LIKE and DOWNLOAD lists; in all other
                    // lists only the download icon shows that a track is downloaded.
                    if (playlistData.getType() == PlaylistData.PlaylistType.LIKE || playlistData.getType() == PlaylistData.PlaylistType.DOWNLOAD) {
                        cellBinding.ivDownloaded.setVisibility(View.VISIBLE);
                    } else {
                        cellBinding.ivDownloaded.setVisibility(View.GONE);
                    }
                    break;
                case 0:
                case 1:
                    showDownloadingAnim();
                    cellBinding.ivDownloaded.setVisibility(View.GONE);
                    break;
                case -1:
                    endDownloadingAnim();
                    cellBinding.ivDownloaded.setVisibility(View.GONE);
                    cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_normal);
                    break;
            }
        } else {
            endDownloadingAnim();
            cellBinding.ivDownloaded.setVisibility(View.GONE);
            cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_normal);
        }

        // When downloads are switched off, the button and the marker are hidden, overriding every
        // choice made above.
        if (DownloadUtils.isCloseDownload()) {
            cellBinding.audioDownload.setVisibility(View.GONE);
            cellBinding.ivDownloaded.setVisibility(View.GONE);
        }

        // The title gets the c_5aeeee tint only when a track is current and the a_2.d check on
        // this row's id passes. Otherwise the normal colour is set, which also clears a tint left
        // by an earlier bind.
        if (PlayManager.getInstance().getCurrentMusicData() != null && a_2.d(cardData.getId())) {
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.c_5aeeee));
        } else {
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.main_text_color));
        }

        // An empty description clears the text view. In the download list the formatted
        // file size comes first, as in "<size> <description>".
        if (!StringUtils.isEmpty(cardInfo.getDescription())) {
            if (playlistData.getType() == PlaylistData.PlaylistType.DOWNLOAD) {
                cellBinding.audiosDescription.setText(Utils.FormetFileSize(cardInfo.getSize()) + " " + cardInfo.getDescription());
            } else {
                cellBinding.audiosDescription.setText(cardInfo.getDescription());
            }
        } else {
            cellBinding.audiosDescription.setText("");
        }
    }
}
