/*
 * Binds one track row in a remote music list and handles taps on it. It uses the same download
 * flow as playlist rows, but it has no like button and no per-playlist rules. The constructor
 * attaches three listeners that read cardData, which updateView replaces on each bind. A download
 * tap branches on the stored status: 2 offers deletion, 0 or 1 offers cancelling, and -1 or no
 * record starts a download. updateView loads the thumbnail, then sets the title, download icon,
 * spin and title colour.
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
import music.tzh.zzyy.weezer.databinding.MusicRadioCellBinding;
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

public class RadioMusicViewHolder extends RecyclerView.ViewHolder {
    private MusicRadioCellBinding cellBinding;
    /**
     * Track of the current bind; the click handlers read it, so updateView must run before any
     * tap.
     */
    private MusicData cardData;
    private Context context;
    /**
     * Built on the first spin and reused across binds of this holder; while it is null,
     * endDownloadingAnim does nothing.
     */
    private ObjectAnimator downloadingAnimator;

    public RadioMusicViewHolder(@NonNull MusicRadioCellBinding binding,
                                OnItemClickListener itemClickListener, Context mContext) {
        super(binding.getRoot());
        context = mContext;
        cellBinding = binding;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time; RecyclerView gives NO_POSITION (-1) while the
                // holder is detached, and that value is passed on unchanged.
                itemClickListener.onItemClicked(v, getBindingAdapterPosition());
            }
        });
        cellBinding.audioDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read from the database at tap time, not from the last bind; values
                // other than 2, 0, 1 and -1 match no case and leave the tap without effect.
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
        cellBinding.audioMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is cast to BaseAdapter, so this holder must live in an adapter of
                // that type; the three trailing flags are passed through as given.
                BottomDialogManager.showYoutubeMoreDialog(context, cardData, (BaseAdapter) getBindingAdapter(), getBindingAdapterPosition(),false,false,true);
            }
        });
    }

    /**
     * Handles status 2. The button stays disabled until the dialog is dismissed by any route, so
     * repeated taps cannot open a second dialog.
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
                    // No rebind follows the removal, so the icon is reset directly.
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
     * Handles status 0 or 1 with the same disable-until-dismiss guard; confirming removes the
     * download and ends the spin.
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

    private void endDownloadingAnim() {
        if (downloadingAnimator != null) {
            downloadingAnimator.end();
        }
    }

    /**
     * Offline taps stop at the network check with a toast. Otherwise the download starts before
     * the spinner and event, and the download ad is shown last.
     */
    private void onDownloadClick() {
        if (!NetworkUtil.isConnected(context)){
            ToastUtils.showShort(R.string.network_invalable);
            return;
        }
        DownloadManager.getInstance().startDownload(context, cardData);
        showDownloadingAnim();
        // Every download from these rows is logged under one fixed label.
        EventUtil.logEventDownloadclick(cardData,"youtube_home_music");
        //增加二次广告
        AdManager.getInstance().showDownloadAd("download_interstitial_ad", new AdListener() {
            @Override
            public void OnAdClose() {
                // The close callback only calls the base listener, so nothing in the row changes
                // when the ad closes.
                super.OnAdClose();
            }
        });
    }

    /**
     * The loading icon is set on each call, while the animator is created once: 0 to 359 degrees
     * of rotation, 1000 ms per cycle, repeating without end.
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
     * Only the track is stored here; unlike playlist rows, no list type affects the layout.
     */
    public void updateView(MusicData cardInfo) {
        cardData = cardInfo;
        try {
            // Any exception while the load is set up is swallowed, so the icon may keep the
            // previous bind's image.
            Glide.with(context)
                    .load(cardInfo.getThumbnail())
                    .timeout(30000)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(),
                                    new RoundedCorners(ScreenUtil.dp2px(2F))))
                    .error(R.mipmap.placeholder_cover_music_48)
                    .placeholder(R.drawable.shape_round_262626_r2)
                    .into(cellBinding.audioIcon);
        } catch (Exception ex) {

        }

        cellBinding.audiosTitle.setText(cardInfo.getTitle());

        // Download state is re-applied on every bind because the holder is recycled. For example,
        // status -1 ends any spin left from an earlier track and shows the normal icon.
        DownloadInfo info = DbManager.getInstance().getDownloadInfoByPid(cardData);
        if (info != null) {
            int status = info.getStatus();
            switch (status) {
                case 2:
                    endDownloadingAnim();
                    cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_selected);
                    break;
                case 0:
                case 1:
                    showDownloadingAnim();
                    break;
                case -1:
                    endDownloadingAnim();
                    cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_normal);
                    break;
            }
        } else {
            endDownloadingAnim();
            cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_normal);
        }

        // When downloads are switched off the button is hidden; this method never sets it visible
        // again.
        if (DownloadUtils.isCloseDownload()) {
            cellBinding.audioDownload.setVisibility(View.GONE);
        }

        // The tint is applied only when a track is current and the a_2.d check on this row's id
        // passes; otherwise the main colour is set, which resets any tint from an earlier bind.
        if (PlayManager.getInstance().getCurrentMusicData() != null && a_2.d(cardData.getId())) {
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.c_5aeeee));
        } else {
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.main_text_color));
        }

        // An empty description clears the text view.
        if (!StringUtils.isEmpty(cardInfo.getDescription())) {
            cellBinding.audiosDescription.setText(cardInfo.getDescription());
        } else {
            cellBinding.audiosDescription.setText("");
        }
    }
}
