/*
 * Binds one MusicData to a cached-playlist row with artwork, title, description and a download
 * button. The button's icon and spin animation follow the item's stored download status.
 * updateView looks up the item's DownloadInfo through DbManager on every bind, and the download
 * button repeats that lookup at click time. The button starts a download only when there is no
 * record or the record's status is -1. Starting a download checks connectivity, hands the item to
 * DownloadManager, logs an event and asks AdManager for an interstitial. The field cardData, set
 * in updateView, is the state all these paths read.
 */
package music.tzh.zzyy.weezer.ui.adapter.viewholder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.PlaylistCacheCellBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import music.tzh.zzyy.weezer.download.DownloadUtils;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.manager.DialogManager;
import music.tzh.zzyy.weezer.manager.DownloadManager;
import music.tzh.zzyy.weezer.manager.LocalMusicManager;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.utils.LocalMusicUtiles;
import music.tzh.zzyy.weezer.utils.NetworkUtil;
import music.tzh.zzyy.weezer.utils.ScreenUtil;
import music.tzh.zzyy.weezer.utils.StringUtils;
import music.tzh.zzyy.weezer.utils.ToastUtils;
import music.tzh.zzyy.weezer.utils.Utils;

public class PlaylistSubCacheViewHolder extends RecyclerView.ViewHolder {

    private PlaylistCacheCellBinding cellBinding;
    /**
     * Created lazily by the first showDownloadingAnim call and reused on later binds of this
     * holder. It stays null if this row never showed an in-progress status.
     */
    private ObjectAnimator downloadingAnimator;

    private MusicData cardData;
    private Context context;

    public PlaylistSubCacheViewHolder(@NonNull PlaylistCacheCellBinding cellBinding, OnItemClickListener listener, Context context) {
        super(cellBinding.getRoot());
        this.context = context;
        this.cellBinding = cellBinding;
        cellBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is read at click time, so it stays correct after the row is
                // recycled or moved.
                listener.onItemClicked(v, getBindingAdapterPosition());
            }
        });
        this.cellBinding.audioDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read again here rather than taken from the last bind, so a change
                // since then is seen. A record with status 0, 1 or 2 makes the click do nothing.
                DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(cardData);
                if (downloadInfo != null) {
                    if(downloadInfo.getStatus()==-1){ // a failed download can be started again
                        onDownloadClick();
                    }
                } else {
                    onDownloadClick();
                }

            }
        });
    }

    private void cancelDownload(){
        // The button stays unclickable while the dialog is open, so a second tap cannot open
        // another dialog. The dismiss listener turns it back on whether the user confirmed or
        // cancelled.
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context,context.getString(R.string.local_cache_delete_hint), new DialogClickListener() {
            @Override
            public void OnConfirmClick() {
                // cardData is null until the first updateView call, so confirming before any bind
                // does nothing.
                if(cardData!=null){
                    DownloadManager.getInstance().removeDownload(cardData);
                    cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_normal);
                    ToastUtils.showShort(R.string.local_cache_delete_success);
                }
            }

            @Override
            public void OnCancelClick() {

            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                cellBinding.audioDownload.setClickable(true);
            }
        });

    }

    private void cancelDownloading(){
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context,context.getString(R.string.cancel_download_hint), new DialogClickListener() {
            @Override
            public void OnConfirmClick() {
                if(cardData!=null){
                    DownloadUtils.removeDownloadingMusic(cardData);
                    ToastUtils.showShort(R.string.cancel_download_success);
                }
            }

            @Override
            public void OnCancelClick() {

            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                cellBinding.audioDownload.setClickable(true);
            }
        });

    }


    /**
     * end() jumps the rotation to its final value and stops the repeats. The null check covers
     * rows that never showed the loading state.
     */
    private void endDownloadingAnim() {
        if (downloadingAnimator != null) {
            downloadingAnimator.end();
        }
    }

    private void onDownloadClick() {
        // When offline, it shows a toast and returns before the icon changes or any download or
        // event happens.
        if (!NetworkUtil.isConnected(context)) {
            ToastUtils.showShort(R.string.network_invalable);
            return;
        }
        DownloadManager.getInstance().startDownload(context,cardData);
        EventUtil.logEventDownloadclick(cardData,"offline_list");
        // The icon switches at once, before the stored status changes. The next bind replaces it
        // according to the database status.
        cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_selected);
        AdManager.getInstance().showDownloadAd("download_interstitial_ad", new AdListener() {
            @Override
            public void OnAdClose() {
                super.OnAdClose();
            }
        });
    }

    private void showDownloadingAnim() {
        cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_loading);
        if (downloadingAnimator == null) {
            // The button rotates from 0 to 359 degrees in 1000 ms and repeats without end, about
            // one turn per second. Ending at 359 keeps the 0/360 frame from showing twice at each
            // loop.
            downloadingAnimator = ObjectAnimator.ofFloat(cellBinding.audioDownload, "rotation", 0, 359);
            downloadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            downloadingAnimator.setDuration(1000);
            c.d(downloadingAnimator);
        }
        // This runs on every bind with status 0 or 1, restarting the same animator even if it is
        // already running.
        downloadingAnimator.start();
    }
    public void updateView(MusicData cardData) {
        this.cardData = cardData;
        try {
            // Local audio takes its artwork from the item id and album id. Long.parseLong throws
            // on an id that is not numeric, and that exception is caught below, so the title and
            // status are still bound.
            if (cardData.getType() == MusicData.MsicDataType.local_audio) {
                LocalMusicManager.getAudioInfo(context, cardData);
                // Local and remote covers share the same 30000 ms timeout, 2 dp rounded corners
                // and placeholders. Only the image source differs.
                Glide.with(context).load(LocalMusicUtiles.getArtwork(context, Long.parseLong(cardData.getId()), cardData.getAlbumId(), false, false))
                        .timeout(30 * 1000).apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(2)))
                        )
                        .error(R.mipmap.placeholder_cover_music_48)
                        .placeholder(R.drawable.shape_round_262626_r2)
                        .into(cellBinding.audioIcon);

            } else {
                Glide.with(context).load(cardData.getThumbnail())
                        .timeout(30 * 1000).apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(2)))
                        )
                        .error(R.mipmap.placeholder_cover_music_48)
                        .placeholder(R.drawable.shape_round_262626_r2)
                        .into(cellBinding.audioIcon);
            }
        } catch (Exception e) {
        }
        cellBinding.audiosTitle.setText(cardData.getTitle());
        DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(cardData);
        if (downloadInfo != null) {
            // Status -1 gives a static download icon, 0 and 1 give the spinning loading icon, and
            // 2 gives the selected icon. Any other value leaves the views as the previous bind
            // left them.
            switch (downloadInfo.getStatus()) {
                case -1:
                    endDownloadingAnim();
                    cellBinding.ivDownloaded.setVisibility(View.GONE);
                    cellBinding.audioDownload.setImageResource(R.mipmap.ic_cache_download);
                    break;
                case 0:
                    showDownloadingAnim();
                    cellBinding.ivDownloaded.setVisibility(View.GONE);
                    break;
                case 1:
                    showDownloadingAnim();
                    cellBinding.ivDownloaded.setVisibility(View.GONE);
                    break;
                case 2:
                    endDownloadingAnim();
                    cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_selected);
                    break;
            }
        }else{
            // With no record, the row looks the same as a failed download, and a click will start
            // a new download.
            endDownloadingAnim();
            cellBinding.ivDownloaded.setVisibility(View.GONE);
            cellBinding.audioDownload.setImageResource(R.mipmap.ic_cache_download);
        }



        // This check runs after the status switch, so it overrides any visibility set there.
        if(DownloadUtils.isCloseDownload()){  // hide the download buttons
            cellBinding.audioDownload.setVisibility(View.GONE);
            cellBinding.ivDownloaded.setVisibility(View.GONE);
        }
        // highlight the title of the item that is currently playing
        if(PlayManager.getInstance().getCurrentMusicData() != null && a_2.d(cardData.getId())) {
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.c_5aeeee));
        }else {
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.main_text_color));
        }
        // An example of the text is the formatted size, one space, then the description. An empty
        // description clears the view's text.
        if(!StringUtils.isEmpty(cardData.getDescription())) {
            cellBinding.audiosDescription.setText(Utils.FormetFileSize(cardData.getSize()) + " " + cardData.getDescription());
        } else {
            cellBinding.audiosDescription.setText("");
        }


    }
}
