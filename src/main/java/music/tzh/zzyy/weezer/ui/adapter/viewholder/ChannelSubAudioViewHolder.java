/*
 * Binds one row of a RecyclerView to a MusicData item and runs its download button as a small
 * state machine. updateView stores the item in cardData, loads the cover with Glide, sets the
 * title and description, and picks the download icon and spin animation from the DownloadInfo
 * status that DbManager returns. Each tap on the download button reads that status again and leads
 * to starting a download, cancelling one in progress or deleting the local copy. The last two open
 * a confirm dialog and keep the button unclickable until the dialog is dismissed. All click
 * handlers read cardData, so updateView must run before any of them.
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
import music.tzh.zzyy.weezer.databinding.ChannelSubAudioCellBinding;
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

public class ChannelSubAudioViewHolder extends RecyclerView.ViewHolder{

    private ChannelSubAudioCellBinding cellBinding;
    private Context context;
    /**
     * Set only in updateView, so the click handlers act on the item of the latest bind; it is null
     * until the first bind.
     */
    private MusicData cardData;
    /**
     * Created on the first showDownloadingAnim call and reused for later spins; null means no spin
     * has been started on this holder.
     */
    private ObjectAnimator downloadingAnimator;

    public ChannelSubAudioViewHolder(@NonNull ChannelSubAudioCellBinding binding , OnItemClickListener itemClickListener, Context context) {
        super(binding.getRoot());
        this.context = context;
        this.cellBinding = binding;
        cellBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens rather than stored in the
                // constructor, so it follows moves, and it can be RecyclerView.NO_POSITION while
                // the row is being removed.
                itemClickListener.onItemClicked(view, getBindingAdapterPosition());
            }
        });

        cellBinding.audioDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is read again on every tap instead of reusing what updateView saw, so
                // the action matches the current download state. A missing record is handled like
                // status -1 and starts a download; a status outside -1 to 2 falls through the
                // switch and the tap does nothing.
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
                // The binding adapter is cast to BaseAdapter, so this holder must be attached to a
                // BaseAdapter subclass or the tap throws ClassCastException.
                BottomDialogManager.showYoutubeMoreDialog(context, cardData, (BaseAdapter)getBindingAdapter(), getBindingAdapterPosition(),false,false,true);
            }
        });

    }

    private void onDownloadClick(){
        // Without a connection the method returns after the toast, so no download starts, no
        // spinner is shown, no event is logged and no ad is requested.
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
     * Swaps in the loading icon and rotates the button from 0 to 359 degrees every 1000 ms, one
     * turn per second. The repeat count is INFINITE, so the spin lasts until endDownloadingAnim
     * ends it.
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
        // Disabling the button before the dialog opens stops a second tap from opening another
        // dialog; onDismiss turns clicks back on whether the user confirmed or cancelled.
        cellBinding.audioDownload.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), new DialogClickListener() {
            @Override
            public void OnCancelClick() {
            }

            @Override
            public void OnConfirmClick() {
                if(cardData != null) {
                    // On confirm the stored download is removed and the icon is reset to the
                    // normal state. Cancelling only closes the dialog.
                    DownloadManager.getInstance().removeDownload(cardData);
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
     * Confirm dialog for a download still in progress, guarded the same way as cancelDownload. On
     * confirm it removes the running download and ends the spin.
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
     * Must be called on every bind. Each view is written for the new item so that a recycled
     * holder shows nothing left over from the row it showed before.
     */
    public void updateView(MusicData data){
        this.cardData = data;
        // Any exception from Glide, for example when the context's activity is already destroyed,
        // is swallowed so that the rest of the row still binds. The placeholder shows while
        // loading and the error image after a failure or after the 30000 ms timeout. The crop runs
        // before the 2 dp corner rounding.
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

        // Status -1 or no record shows the normal icon, 0 or 1 shows the spinning loading icon,
        // and 2 shows the selected icon. The spin is ended first in the non-loading cases because
        // this holder may have been spinning for an earlier item.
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
        // When downloads are closed, both the download button and ivDownloaded are hidden for this
        // row.
        if(DownloadUtils.isCloseDownload()){
            cellBinding.audioDownload.setVisibility(View.GONE);
            cellBinding.ivDownloaded.setVisibility(View.GONE);

        }

        // The highlight colour is used only when a current track exists; the a_2.d check on this
        // item's id is evaluated only in that case.
        if(PlayManager.getInstance().getCurrentMusicData() != null && a_2.d(cardData.getId())){
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.c_5aeeee));
        }else{
            cellBinding.audiosTitle.setTextColor(context.getColor(R.color.main_text_color));
        }

        // Only a non-empty description is written; otherwise the view is cleared so a recycled row
        // does not keep the text of an earlier item.
        if(!StringUtils.isEmpty(data.getDescription())) {
            cellBinding.audiosDescription.setText(data.getDescription());
        }else{
            cellBinding.audiosDescription.setText("");
        }
    }

    /**
     * The null check covers holders that have never spun. end() stops the infinite repeat and
     * leaves the rotation at the final 359 degrees.
     */
    private void endDownloadingAnim(){
        if(downloadingAnimator != null){
            downloadingAnimator.end();
        }
    }


}
