/*
 * Binds one video row of a RecyclerView to a MusicData item and lets the user start, cancel or
 * delete its download from the row. updateView stores the item in cardData and refreshes the
 * thumbnail, title, description, title colour and download icon. The icon is chosen from the
 * DownloadInfo status that DbManager returns for the item. The download button's listener reads
 * the same status at tap time and branches to onDownloadClick, cancelDownloading or
 * cancelDownload. The last two keep the button disabled while their confirm dialog is open.
 * cardData and downloadingAnimator are shared by all methods, and the handlers depend on
 * updateView having run first.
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
import music.tzh.zzyy.weezer.databinding.ChannelSubVideoCellBinding;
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

public class ChannelSubVideoViewHolder extends RecyclerView.ViewHolder{

    private ChannelSubVideoCellBinding cellBinding;
    private Context context;
    /**
     * Written only by updateView and read by each click handler, so it stays null until the holder
     * is first bound.
     */
    private MusicData cardData;
    /**
     * Built on the first spin and reused afterwards; it stays null for a holder that has never
     * shown the loading state.
     */
    private ObjectAnimator downloadingAnimator;

    public ChannelSubVideoViewHolder(@NonNull ChannelSubVideoCellBinding binding , OnItemClickListener itemClickListener, Context context) {
        super(binding.getRoot());
        this.context = context;
        this.cellBinding = binding;
        cellBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the adapter position at click time, which can be RecyclerView.NO_POSITION
                // while the row is being removed.
                itemClickListener.onItemClicked(view, getBindingAdapterPosition());
            }
        });

        cellBinding.audioDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is looked up again on each tap, so a download that finished or failed
                // since the last bind is handled by its current state. No record behaves like
                // status -1, and any status outside -1 to 2 does nothing.
                DownloadInfo info = DbManager.getInstance().getDownloadInfoByPid(cardData);
                if(info != null) {
                    switch (info.getStatus()) {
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
                }else{
                    onDownloadClick();
                }
            }
        });

        cellBinding.audioMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the holder to be used inside a BaseAdapter subclass; any other
                // adapter makes this tap throw ClassCastException.
                BottomDialogManager.showYoutubeMoreDialog(context, cardData, (BaseAdapter)getBindingAdapter(), getBindingAdapterPosition(),false,false,true);
            }
        });

    }

    private void onDownloadClick(){
        // When offline, the method stops after the toast, and nothing else in it runs.
        if(!NetworkUtil.isConnected(context)) {
            ToastUtils.showShort(R.string.network_invalable);
            return;
        }
        DownloadManager.getInstance().startDownload(context, cardData);
        showDownloadingAnim();
        EventUtil.logEventDownloadclick(cardData,"artist");
        AdManager.getInstance().showDownloadAd("download_interstitial_ad", new AdListener() {
            @Override
            public void OnAdClose() {
                super.OnAdClose();
            }
        });
    }

    /**
     * Shows the loading icon and starts an endless rotation of 0 to 359 degrees per 1000 ms. The
     * animator is built once per holder, and endDownloadingAnim is the only place that ends the
     * spin.
     */
    private void showDownloadingAnim(){
        cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_loading);
        if (downloadingAnimator == null) {
            downloadingAnimator = ObjectAnimator.ofFloat(cellBinding.audioDownload, "rotation", 0, 359);
            downloadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            downloadingAnimator.setDuration(1000);
            c.d(downloadingAnimator);
        }
        downloadingAnimator.start();
    }

    private void cancelDownload(){
        // The button stays unclickable while the dialog is open; the dismiss listener re-enables
        // it for both the confirm and the cancel path.
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), new DialogClickListener() {
            @Override
            public void OnCancelClick() {
            }

            @Override
            public void OnConfirmClick() {
                if(cardData != null) {
                    // On confirm the saved download is removed, the icon goes back to normal and
                    // any running spin is ended.
                    DownloadManager.getInstance().removeDownload(cardData);
                    cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_normal);
                    ToastUtils.showShort(R.string.local_cache_delete_success);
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
     * Confirm dialog for an in-progress download. Its confirm branch removes the running download
     * and shows a toast.
     */
    private void cancelDownloading(){
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.cancel_download_hint), new DialogClickListener() {
            @Override
            public void OnCancelClick() {
            }

            @Override
            public void OnConfirmClick() {
                if(cardData != null) {
                    DownloadUtils.removeDownloadingMusic(cardData);
                    ToastUtils.showShort(R.string.cancel_download_success);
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
     * Called on each bind. Every view is rewritten because the holder may still show the row it
     * displayed before.
     */
    public void updateView(MusicData data){
        this.cardData = data;
        // Exceptions from starting the Glide load are caught and ignored so that binding
        // continues. The thumbnail is center-cropped and then rounded by 2 dp. It falls back to
        // the error image on failure or after 30000 ms.
        try {
            Glide.with(context)
                    .load(data.getThumbnail())
                    .timeout(30000)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dp2px(2))))
                    .error(R.mipmap.placeholder_cover_music_48)
                    .placeholder(R.drawable.shape_round_262626_r2)
                    .into(cellBinding.audioIcon);
        }catch (Exception e){}

        cellBinding.audiosTitle.setText(data.getTitle());

        // Status -1 or a missing record gives the normal icon, 0 or 1 gives the spinning loading
        // icon, and 2 gives the selected icon. endDownloadingAnim runs in the still cases so that
        // a spin left from a previously bound item stops.
        DownloadInfo info = DbManager.getInstance().getDownloadInfoByPid(cardData);
        if(info != null){
            switch(info.getStatus()){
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
        }else{
            endDownloadingAnim();
            cellBinding.audioDownload.setImageResource(R.mipmap.icon_20_download_normal);
        }

        // Only the download button is hidden here when downloads are closed.
        if(DownloadUtils.isCloseDownload()){
            cellBinding.audioDownload.setVisibility(View.GONE);
        }

        // The title takes the highlight colour only if a current track exists and a_2.d returns
        // true for this item's id; otherwise it takes the main text colour.
        if(PlayManager.getInstance().getCurrentMusicData() != null && a_2.d(cardData.getId())){
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.c_5aeeee));
        }else{
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.main_text_color));
        }

        // An empty description clears the view's existing text.
        if(!StringUtils.isEmpty(data.getDescription())) {
            cellBinding.audiosDescription.setText(data.getDescription());
        }else{
            cellBinding.audiosDescription.setText("");
        }
    }

    /**
     * Skips holders whose animator was never created. end() stops the repeat and leaves the button
     * at the final rotation.
     */
    private void endDownloadingAnim(){
        if(downloadingAnimator != null){
            downloadingAnimator.end();
        }
    }

}
