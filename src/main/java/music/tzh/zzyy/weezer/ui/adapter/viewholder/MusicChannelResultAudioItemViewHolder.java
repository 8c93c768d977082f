/*
 * Binds one song row in an artist channel's results and handles its download button. updateView
 * stores the song in cardData and sets the cover, title, download icon, title colour and
 * description; the constructor's click handlers later read cardData, so they rely on a prior bind.
 * A download tap checks the stored status: no record or -1 starts a download, 0 or 1 opens a
 * cancel dialog, and 2 opens a delete dialog. A single rotating animator per holder is created
 * when first needed and is started or ended to match the status.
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
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.MusicChannelResultItemAudioBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import music.tzh.zzyy.weezer.download.DownloadUtils;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.manager.BottomDialogManager;
import music.tzh.zzyy.weezer.manager.DialogManager;
import music.tzh.zzyy.weezer.manager.DownloadManager;
import music.tzh.zzyy.weezer.manager.PlayManager;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.myinterface.OnItemClickListener;
import music.tzh.zzyy.weezer.ui.base.BaseAdapter;
import music.tzh.zzyy.weezer.utils.NetworkUtil;
import music.tzh.zzyy.weezer.utils.ScreenUtil;
import music.tzh.zzyy.weezer.utils.StringUtils;
import music.tzh.zzyy.weezer.utils.ToastUtils;

/**
 * All row-specific state is kept in cardData because RecyclerView rebinds this holder to other
 * songs.
 */
public class MusicChannelResultAudioItemViewHolder extends RecyclerView.ViewHolder {
    private MusicChannelResultItemAudioBinding cellBinding;
    private Context context;
    /**
     * Song set by the latest updateView; it stays null before the first bind, hence the null
     * checks in the confirm handlers.
     */
    private MusicData cardData;
    /**
     * Created on the first showDownloadingAnim call and reused afterwards; it stays null for rows
     * that never showed the spinner.
     */
    private ObjectAnimator downloadingAnimator;

    public MusicChannelResultAudioItemViewHolder(@NonNull MusicChannelResultItemAudioBinding cellBinding, OnItemClickListener listener, Context context) {
        super(cellBinding.getRoot());
        this.context = context;
        this.cellBinding = cellBinding;
        cellBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getBindingAdapterPosition is called inside the click so the listener gets the
                // row's current position after recycling.
                listener.onItemClicked(v, getBindingAdapterPosition());
            }
        });
        cellBinding.audioDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先判断数据是否已下载过
                DownloadInfo info = DbManager.getInstance().getDownloadInfoByPid(cardData);
                // The database is queried on each tap rather than relying on the current icon, so
                // the branch matches the latest download state; statuses other than -1 to 2 fall
                // through with no action.
                if (info != null) {
                    int status = info.getStatus();
                    switch (status) {
                        case -1:
                            onDownloadClick();
                            break;
                        case 0:
                        case 1:
                            //下载中
                            cancelDownloading();
                            break;
                        case 2:
                            //下载完成
                            cancelDownload();
                            break;
                    }
                } else {
                    onDownloadClick();
                }
            }
        });
        cellBinding.audioMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the more menu with this row's adapter and position; the adapter must be a
                // BaseAdapter for the cast to succeed.
                BottomDialogManager.showYoutubeMoreDialog(context, cardData, (BaseAdapter) getBindingAdapter(), getBindingAdapterPosition(), false, false, true);
            }
        });
    }

    /**
     * 取消下载
     */
    private void cancelDownload() {
        // Disabling the button while the dialog shows blocks repeat taps; the dismiss listener
        // re-enables it on both confirm and cancel.
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), new DialogClickListener() {
            @Override
            public void OnConfirmClick() {
                if (cardData != null) {
                    // Deletes the saved download and puts back the plain download icon.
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
            public void onDismiss(DialogInterface dialog) {
                cellBinding.audioDownload.setClickable(true);
            }
        });
    }

    //取消正在下载的dialog
    private void cancelDownloading() {
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.cancel_download_hint), new DialogClickListener() {
            @Override
            public void OnConfirmClick() {
                if (cardData != null) {
                    // Removes the running download, shows a toast, then stops the spinner.
                    DownloadUtils.removeDownloadingMusic(cardData);
                    ToastUtils.showShort(R.string.cancel_download_success);
                    endDownloadingAnim();
                }
            }

            @Override
            public void OnCancelClick() {

            }
        }).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                cellBinding.audioDownload.setClickable(true);
            }
        });
    }

    private void endDownloadingAnim() {
        // Skips rows without a spinner; end() sets the rotation to the final 359 degrees.
        if (downloadingAnimator != null) {
            downloadingAnimator.end();
        }
    }

    private void onDownloadClick() {
        //判断是否是联网状态
        if (!NetworkUtil.isConnected(context)) {
            // Offline taps show a toast and return before the download, animation, event log or
            // ad.
            ToastUtils.showShort(R.string.network_invalable);
            return;
        }
        //下载item
        DownloadManager.getInstance().startDownload(context, cardData);
        // The loading spinner begins as soon as startDownload returns.
        showDownloadingAnim();
        //打点，每次点击下载图标，都会记录一次点击量
        EventUtil.logEventDownloadclick(cardData, "artist");
        //显示插屏广告
        AdManager.getInstance().showDownloadAd("download_interstitial_ad", new AdListener() {
            // The override only calls the base close handling; the download is already running by
            // the time the ad is requested.
            @Override
            public void OnAdClose() {
                super.OnAdClose();
            }
        });
    }

    //展示loading Loading
    private void showDownloadingAnim() {
        // The loading image is applied on every call, whereas the animator below is created only
        // once.
        cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_loading);
        if (downloadingAnimator == null) {
            //设置旋转动画
            downloadingAnimator = ObjectAnimator.ofFloat(cellBinding.audioDownload, "rotation", 0, 359);
            // With repeat count -1 (ObjectAnimator.INFINITE) and 1000 ms per pass, the icon turns
            // 0 to 359 degrees repeatedly until endDownloadingAnim is called.
            downloadingAnimator.setRepeatCount(-1);
            downloadingAnimator.setDuration(1000);
            c.d(downloadingAnimator);
        }
        downloadingAnimator.start();
    }

    /**
     * Runs on each bind and re-reads download state from DbManager, so a recycled holder reflects
     * the song it now shows.
     */
    public void updateView(MusicData data) {
        cardData = data;
        try {
            // A 30,000 ms timeout cover load with centre crop and 2 dp corners; a thrown exception
            // is ignored so the rest of the row still binds.
            Glide.with(context).load(data.getThumbnail())
                    .timeout(1000 * 30)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(2))))
                    .error(R.mipmap.placeholder_cover_music_48)
                    .placeholder(R.drawable.shape_round_262626_r2)
                    .into(cellBinding.audioIcon);
        } catch (Exception e) {
        }
        cellBinding.audiosTitle.setText(data.getTitle());
        //显示是否已下载
        DownloadInfo info = DbManager.getInstance().getDownloadInfoByPid(data);
        // Status -1 or no record gives the plain icon, 0 or 1 starts the spinner, and 2 shows the
        // done icon; an unlisted status keeps whatever the earlier bind left.
        if (info != null) {
            int status = info.getStatus();
            switch (status) {
                case -1:
                    endDownloadingAnim();
                    cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_normal);
                    break;
                case 0:
                case 1:
                    showDownloadingAnim();
                    break;
                case 2:
                    //下载完成
                    endDownloadingAnim();
                    cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_selected);
                    break;
            }
        } else {
            endDownloadingAnim();
            cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_normal);
        }
        //判断是否关闭了下载功能
        if (DownloadUtils.isCloseDownload()) {
            // If downloads are disabled, the button is hidden after the status icon was chosen.
            cellBinding.audioDownload.setVisibility(View.GONE);
        }
        //高亮当前播放的歌曲
        if (PlayManager.getInstance().getCurrentMusicData() != null) {
            if (a_2.d(cardData.getId())) {
                // The highlight colour is used only when a current track exists and the check on
                // this row's id passes; otherwise the title gets the main text colour.
                cellBinding.audiosTitle.setTextColor(context.getColor(R.color.c_5aeeee));
            } else {
                cellBinding.audiosTitle.setTextColor(context.getColor(R.color.main_text_color));
            }
        } else {
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.main_text_color));
        }
        //展示描述
        if (!StringUtils.isEmpty(data.getDescription())) {
            cellBinding.audiosDescription.setText(data.getDescription());
        } else {
            // Setting an empty string removes a description carried over from the song previously
            // bound here.
            cellBinding.audiosDescription.setText("");
        }
    }
}
