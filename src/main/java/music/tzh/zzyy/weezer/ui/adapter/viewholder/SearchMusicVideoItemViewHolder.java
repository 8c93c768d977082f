/*
 * Binds one video search-result row for a MusicData item and runs its download button. updateView
 * stores the item, loads a thumbnail, and picks the download icon and spinner from the
 * DownloadInfo status read from DbManager. Unlike the normal row, every item shows both buttons,
 * subject only to the close-download check. The constructor's click listeners read cardData, so a
 * bind must come first. A download click reads the status again to choose between starting,
 * cancelling or removing. A lazily built rotation animator is shared across rebinds.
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
import music.tzh.zzyy.weezer.databinding.SearchMusicVideoCellBinding;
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

public class SearchMusicVideoItemViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private SearchMusicVideoCellBinding cellBinding;
    /**
     * Set by updateView and null before the first bind; the row, download and more listeners all
     * depend on it.
     */
    private MusicData cardData;
    /**
     * Built once by showDownloadingAnim; while it is null, ending the spinner is a no-op.
     */
    private ObjectAnimator downloadingAnimator;

    public SearchMusicVideoItemViewHolder(@NonNull SearchMusicVideoCellBinding cellBinding, OnItemClickListener onItemClickListener, Context context) {
        super(cellBinding.getRoot());
        this.context = context;
        this.cellBinding = cellBinding;
        cellBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getBindingAdapterPosition is evaluated per click, so the position stays current
                // after inserts or moves and is NO_POSITION (-1) for a holder already removed.
                onItemClickListener.onItemClicked(v, getBindingAdapterPosition());
            }
        });

        this.cellBinding.audioDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is looked up again on each click, so the action matches the stored
                // state even if the icon drawn at bind time is stale.
                DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(cardData);
                if (downloadInfo != null) {
                    int status = downloadInfo.getStatus();
                    // Status -1 or a missing record start a download, 0 and 1 share the cancel
                    // path, 2 opens removal, and unknown values are ignored.
                    switch (status) {
                        case -1:
                            onDownloadClick();
                            break;
                        case 0:
                        case 1:
                            cancelDownloading();
                            break;
                        case 2:
                            cancelDownload();
                            break;
                    }
                } else {
                    onDownloadClick();
                }
            }
        });

        this.cellBinding.audioMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getBindingAdapter must return a BaseAdapter here, or the cast throws
                // ClassCastException.
                BottomDialogManager.showYoutubeMoreDialog(context, cardData, ((BaseAdapter) getBindingAdapter())
                        , getBindingAdapterPosition(), false, false, true);
            }
        });
    }

    private void cancelDownload() {
        // The button stays unclickable until the dialog is dismissed by any route, which blocks a
        // second dialog from a double tap.
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.local_cache_delete_hint),
                new DialogClickListener() {
                    @Override
                    public void OnCancelClick() {

                    }

                    @Override
                    public void OnConfirmClick() {
                        if (cardData != null) {
                            DownloadManager.getInstance().removeDownload(cardData);
                            // The icon goes back to the normal download image immediately after
                            // removal.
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
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.cancel_download_hint),
                new DialogClickListener() {
                    @Override
                    public void OnCancelClick() {

                    }

                    @Override
                    public void OnConfirmClick() {
                        if (cardData != null) {
                            // The spinner is stopped after removal, but the icon is left for the
                            // next updateView to replace.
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
     * ObjectAnimator.end sets the view to the final 359-degree rotation instead of freezing it
     * mid-spin.
     */
    private void endDownloadingAnim() {
        if (downloadingAnimator != null) {
            downloadingAnimator.end();
        }
    }

    private void onDownloadClick() {
        // Without a connection, only a toast is shown and nothing is started, logged or
        // advertised.
        if (!NetworkUtil.isConnected(context)) {
            ToastUtils.showShort(R.string.network_invalable);
            return;
        }
        // The order is download, spinner, analytics event tagged "search", then the interstitial
        // ad request.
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
        // The icon is swapped on every call because a rebind may have set another image while the
        // animator already existed.
        cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_loading);
        if (downloadingAnimator == null) {
            // The view turns from 0 to 359 degrees once per 1000 ms and repeats until ended.
            downloadingAnimator = ObjectAnimator.ofFloat(cellBinding.audioDownload, "rotation", 0f, 359f);
            downloadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            downloadingAnimator.setDuration(1000);
            c.d(downloadingAnimator);

        }
        downloadingAnimator.start();
    }

    public void updateView(MusicData data) {
        this.cardData = data;

        try {
            // This is the same Glide chain as the normal row, with a video cover as the error
            // image; failures while building the request are swallowed so binding continues.
            Glide.with(context)
                    .load(data.getThumbnail())
                    .timeout(30000)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(2))))
                    .error(R.mipmap.placeholder_cover_video_128)
                    .placeholder(R.drawable.shape_round_262626_r2)
                    .into(cellBinding.audioIcon);
        } catch (Exception e) {
        }
        cellBinding.audiosTitle.setText(data.getTitle());

        // Every case either shows the spinner or ends it and sets a fixed icon, so a recycled
        // holder never keeps the previous item's spinner.
        DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(data);
        if (downloadInfo != null) {
            int status = downloadInfo.getStatus();
            switch (status) {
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

        // Checked last, so it can hide the button after the status branch has set its icon.
        if (DownloadUtils.isCloseDownload()) {
            cellBinding.audioDownload.setVisibility(View.GONE);
        }

        // The title is highlighted only when a current track exists and the id check passes;
        // otherwise the default colour is restored for recycled rows.
        if (PlayManager.getInstance().getCurrentMusicData() != null && a_2.d(this.cardData.getId())) {
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.c_5aeeee));
        } else {
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.main_text_color));
        }

        // An empty description clears the text the view already had.
        if (!StringUtils.isEmpty(data.getDescription())) {
            cellBinding.audiosDescription.setText(data.getDescription());
        } else {
            cellBinding.audiosDescription.setText("");
        }
    }
}
