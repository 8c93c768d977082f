/*
 * Binds one numbered audio row of an album list and handles its download and more buttons. A tap
 * on the download button reads the stored download status at that moment and routes by it: a
 * finished download leads to a delete confirmation, one in progress leads to a cancel
 * confirmation, and no record or -1 starts a new download. updateView must run before any click,
 * because the handlers act on the cardData it stores. A single rotating animator is created lazily
 * and reused to show downloads in progress.
 */
package music.tzh.zzyy.weezer.ui.adapter.viewholder;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.measurement.internal.a_2;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ad.AdListener;
import music.tzh.zzyy.weezer.ad.AdManager;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.AlbumSubAudioCellBinding;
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
import music.tzh.zzyy.weezer.utils.StringUtils;
import music.tzh.zzyy.weezer.utils.ToastUtils;

public class AlubumSubAudioViewHolder extends RecyclerView.ViewHolder {

    /**
     * Created on first use by showDownloadingAnim and reused for every later bind of this holder.
     */
    private ObjectAnimator downloadingAnimator;
    private Context context;
    /**
     * Set by updateView and read by the click handlers.
     */
    private MusicData cardData;
    private AlbumSubAudioCellBinding cellBinding;

    public AlubumSubAudioViewHolder(@NonNull AlbumSubAudioCellBinding binding, OnItemClickListener listener, Context context) {
        super(binding.getRoot());
        this.context = context;
        this.cellBinding = binding;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position may be -1 if the row is no longer bound, so the listener must
                // handle that case.
                listener.onItemClicked(view, getBindingAdapterPosition());

            }
        });
        binding.audioDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is looked up at click time, so a download that finished after binding
                // is treated as finished.
                DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(cardData);
                if (downloadInfo != null) {
                    // status: -1 not downloaded, 0/1 in progress, 2 downloaded
                    switch (downloadInfo.getStatus()) {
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
                    // A missing record is handled the same way as status -1.
                    onDownloadClick();
                }
            }
        });
        binding.audioMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires this holder to be bound by a BaseAdapter.
                BottomDialogManager.showYoutubeMoreDialog(context, cardData, (BaseAdapter) getBindingAdapter(), getBindingAdapterPosition(), false, false, true);
            }
        });
    }

    /**
     * The button is disabled while the dialog is open and re-enabled on dismiss, whether the user
     * confirmed or cancelled, so repeated taps cannot stack dialogs.
     */
    private void cancelDownload() {
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), new DialogClickListener() {
            @Override
            public void OnConfirmClick() {
                if (cardData != null) {
                    DownloadManager.getInstance().removeDownload(cardData);
                    // The icon is reset at once rather than waiting for the next bind.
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

    /**
     * Uses the same disable-and-re-enable pattern as cancelDownload, and stops the spinning icon
     * once the download is removed.
     */
    private void cancelDownloading() {
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.cancel_download_hint), new DialogClickListener() {
            @Override
            public void OnConfirmClick() {
                if (cardData != null) {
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
        if (downloadingAnimator != null) {
            downloadingAnimator.end();
        }
    }

    private void onDownloadClick() {
        // Without a connection only a toast is shown, and neither the download nor the ad starts.
        if (NetworkUtil.isConnected(context)) {
            DownloadManager.getInstance().startDownload(context, cardData);
            // The spinner starts as soon as the download is requested, without waiting for the
            // stored status to change.
            showDownloadingAnim();
            EventUtil.logEventDownloadclick(cardData, "album");
            // The close callback only calls super, so the ad adds no behaviour of its own here.
            AdManager.getInstance().showDownloadAd("download_interstitial_ad", new AdListener() {
                @Override
                public void OnAdClose() {
                    super.OnAdClose();
                }
            });
        } else {
            ToastUtils.showShort(R.string.network_invalable);
        }
    }

    /**
     * One turn from 0 to 359 degrees every 1000 ms, repeated without end and with a linear
     * interpolator, gives a steady spin of one turn per second.
     */
    private void showDownloadingAnim() {
        cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_loading);
        if (downloadingAnimator == null) {
            downloadingAnimator = ObjectAnimator
                    .ofFloat(cellBinding.audioDownload, "rotation", 0, 359);
            downloadingAnimator.setRepeatCount(Animation.INFINITE);
            downloadingAnimator.setDuration(1000);
            downloadingAnimator.setInterpolator(new LinearInterpolator());
        }
        downloadingAnimator.start();
    }

    public void updateView(MusicData musicData) {
        this.cardData = musicData;
        String index;
        // Pads to two digits: position 0 shows "01", position 8 shows "09", position 9 shows "10",
        // and an unbound position of -1 shows "00".
        if (getBindingAdapterPosition() + 1 < 10) {
            index = "0" + (getBindingAdapterPosition() + 1);
        } else {
            index = String.valueOf(getBindingAdapterPosition() + 1);
        }
        cellBinding.audioIcon.setText(index);
        cellBinding.audiosTitle.setText(musicData.getTitle());
        DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(musicData);
        if (downloadInfo != null) {
            // Each branch sets both the icon and the animation state, because a recycled holder
            // may still carry the previous row's spinner.
            switch (downloadInfo.getStatus()) {
                case 0:
                case 1:
                    showDownloadingAnim();
                    break;
                case 2:
                    endDownloadingAnim();
                    cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_selected);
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

        // This only hides the download controls; nothing in this method makes them visible again.
        if (DownloadUtils.isCloseDownload()) {
            cellBinding.audioDownload.setVisibility(View.GONE);
            cellBinding.ivDownloaded.setVisibility(View.GONE);
        }

        // The highlight colour is used only when something is playing and the check on this card's
        // id passes; otherwise the normal colour is set again, so recycled rows do not keep the
        // highlight.
        if (PlayManager.getInstance().getCurrentMusicData() != null && a_2.d(cardData.getId())) {
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.c_5aeeee));
            cellBinding.audioIcon.setTextColor(context.getColor(R.color.c_5aeeee));
        } else {
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.main_text_color));
            cellBinding.audioIcon.setTextColor(context.getColor(R.color.main_text_color));
        }
        // An empty description is cleared explicitly so a recycled row does not show stale text.
        if (!StringUtils.isEmpty(musicData.getDescription())) {
            cellBinding.audiosDescription.setText(musicData.getDescription());
        } else {
            cellBinding.audiosDescription.setText("");
        }
    }
}
