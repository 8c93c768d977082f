/*
 * Binds one search-result row and reacts to taps on it. updateView stores the MusicData that the
 * click handlers later read, loads a rounded thumbnail, fills the text fields and sets the
 * download button's look from the item's stored download record. The constructor wires three
 * listeners. A row tap forwards the adapter position, the download button branches on the same
 * record's status to start, cancel or delete, and the more button opens a bottom sheet. The
 * spinning-icon animator is created lazily and reused across rebinds, so updateView must end it
 * for rows that are not downloading.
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
import music.tzh.zzyy.weezer.databinding.SearchResultCellBinding;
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

public class YoutubeSearchVideoItemViewHolder extends RecyclerView.ViewHolder {
    private SearchResultCellBinding cellBinding;
    /**
     * Set by updateView and read by every click handler, so it is null until the first bind.
     */
    private MusicData cardData;
    private Context context;
    /**
     * Created on the first showDownloadingAnim call and kept for the holder's lifetime, so a
     * recycled row reuses the same animator.
     */
    private ObjectAnimator downloadingAnimator;

    public YoutubeSearchVideoItemViewHolder(@NonNull SearchResultCellBinding cellBinding, OnItemClickListener l, Context context) {
        super(cellBinding.getRoot());
        this.context = context;
        this.cellBinding = cellBinding;
        cellBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured in the constructor, so
                // it stays correct after items shift.
                l.onItemClicked(v, getBindingAdapterPosition());
            }
        });
        this.cellBinding.audioDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read fresh from the database on each tap, not from what updateView
                // last drew. Status 0 or 1 (the spinning state) asks to cancel, 2 asks to delete,
                // and -1 or no record starts a download. Any other value makes the tap do nothing.
                DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(cardData);
                if (downloadInfo != null) {
                    switch (downloadInfo.getStatus()) {
                        case 0:
                        case 1:
                            cancelDownloading();
                            break;
                        case -1:
                            onDownloadClick();
                            break;
                        case 2:
                            cancelDownload();
                            break;
                    }
                }else {
                    onDownloadClick();
                }
            }
        });

        this.cellBinding.audioMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the holder to be bound by a BaseAdapter, otherwise it throws
                // ClassCastException.
                BottomDialogManager.showYoutubeMoreDialog(context, cardData, (BaseAdapter) getBindingAdapter(),
                        getBindingAdapterPosition(), false, false, true);
            }
        });
    }

    private void cancelDownload() {
        // The button is disabled while the dialog is open so repeated taps cannot stack dialogs.
        // The dismiss listener below turns it back on.
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, this.context.getString(R.string.local_cache_delete_hint), new DialogClickListener() {
            @Override
            public void OnCancelClick() {
            }

            @Override
            public void OnConfirmClick() {
                // Guards against a confirm arriving before any item was bound.
                if (cardData != null) {
                    DownloadManager.getInstance().removeDownload(cardData);
                    // The icon is reset here because the row is not rebound after the removal.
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

    private void cancelDownloading() {
        // Uses the same disable-until-dismissed pattern as cancelDownload.
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, this.context.getString(R.string.cancel_download_hint), new DialogClickListener() {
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
        // The animator is null until the first spinner is shown, so ending before any download is
        // a no-op.
        if (downloadingAnimator != null) {
            downloadingAnimator.end();
        }
    }

    private void onDownloadClick() {
        // When offline, this shows a toast and returns before the download, spinner, event or ad.
        if (!NetworkUtil.isConnected(context)) {
            ToastUtils.showShort(R.string.network_invalable);
            return;
        }
        // The order is: start the download, show the spinner, log the click with source "search",
        // then request the interstitial ad.
        DownloadManager.getInstance().startDownload(context, cardData);
        showDownloadingAnim();
        EventUtil.logEventDownloadclick(cardData, "search");
        AdManager.getInstance().showDownloadAd("download_interstitial_ad", new AdListener() {
            @Override
            public void OnAdClose() {
                super.OnAdClose();
            }
        });
    }

    private void showDownloadingAnim() {
        cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_loading);
        // Example: a 1000 ms duration for the 0 to 359 degree turn, repeated infinitely, gives one
        // revolution per second until endDownloadingAnim stops it.
        if (downloadingAnimator == null) {
            downloadingAnimator = ObjectAnimator.ofFloat(cellBinding.audioDownload, "rotation", 0.0f, 359.0f);
            downloadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            downloadingAnimator.setDuration(1000L);
            c.d(downloadingAnimator);
        }
        // Runs on every call, including when the animator already exists from an earlier bind.
        downloadingAnimator.start();
    }

    public void updateView(MusicData cardData) {
        // Stored first so that later taps act on this item rather than on the one previously shown
        // in the recycled view.
        this.cardData = cardData;

        // A Glide failure is swallowed so the text and button still bind. The timeout is 30 * 1000
        // = 30000 ms, and the 2 dp corner radius is converted to pixels.
        try {
            Glide.with(context).load(cardData.getThumbnail())
                    .timeout(30 * 1000)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(2.0f))))
                    .error(R.mipmap.placeholder_cover_video_128)
                    .placeholder(R.drawable.shape_round_262626_r2)
                    .into(cellBinding.audioIcon);
        } catch (Exception ignore) {
        }

        cellBinding.audiosTitle.setText(cardData.getTitle());

        // Every branch sets both the icon and the animation state because holders are recycled,
        // and a row could otherwise keep a previous item's spinner. A status outside -1, 0, 1 and
        // 2 leaves both as they were.
        DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(cardData);
        if (downloadInfo != null) {
            switch (downloadInfo.getStatus()) {
                case -1:
                    endDownloadingAnim();
                    cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_normal);
                    break;
                case 0:
                case 1:
                    showDownloadingAnim();
                    break;
                case 2:
                    endDownloadingAnim();
                    cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_selected);
                    break;
            }
        } else {
            endDownloadingAnim();
            cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_normal);
        }
        // When downloads are disabled, the button is hidden after its state has already been set.
        if (DownloadUtils.isCloseDownload()) {
            cellBinding.audioDownload.setVisibility(View.GONE);
        }
        // The title is highlighted when a track is loaded and a_2.d accepts this item's id.
        // Otherwise the main color is set explicitly so a recycled row does not keep a highlight.
        if (PlayManager.getInstance().getCurrentMusicData() != null && a_2.d(cardData.getId())) {
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.c_5aeeee));
        } else {
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.main_text_color));
        }

        // Empty text is set instead of skipping the field so a recycled view does not show the
        // previous item's description; the count and duration below follow the same rule.
        if (!StringUtils.isEmpty(cardData.getDescription())) {
            cellBinding.audiosDescription.setText(cardData.getDescription());
        } else {
            cellBinding.audiosDescription.setText("");
        }

        if (!StringUtils.isEmpty(cardData.getViewsCount())) {
            cellBinding.audioCount.setText(cardData.getViewsCount());
        } else {
            cellBinding.audioCount.setText("");
        }

        if (!StringUtils.isEmpty(cardData.getDurationTime())) {
            cellBinding.audioDuration.setText(cardData.getDurationTime());
        } else {
            cellBinding.audioDuration.setText("");
        }
    }
}
