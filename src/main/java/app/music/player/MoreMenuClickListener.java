/*
 * Handles a song-menu row in one of two modes fixed by the constructor used. Mode 0 (menu binding
 * plus confirm listener) asks to confirm removal, disabling the menu's actionRow until that prompt
 * closes. Mode 1 (source string plus list binding) acts on the song's download state. No record or
 * status -1 starts a download if the network is up, status 0 or 1 asks to cancel, and status 2
 * asks to delete. anchor and holder are Object fields whose types depend on the mode, so each
 * branch casts them.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import analytics.Analytics;
import app.common.CommonActions;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import app.dialog.ConfirmListener;
import binding.ListBinding;
import app.media.MediaActions;
import app.menu.MenuBinding;
import app.music.binding.ListLayoutBinding;
import app.music.task.DownloadUtils;
import network.NetworkUtils;
import app.ui3.ExpandedBottomSheetDialog;
import app.util2.ToastUtils;
import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final Object anchor;
    public final Context context;
    public final ExpandedBottomSheetDialog dialog;
    public final Object holder;
    public final MusicData musicData;

    /**
     * Mode 0: anchor holds the MenuBinding and holder holds the ConfirmListener.
     */
    public MoreMenuClickListener(MenuBinding menuBinding, Context context, MusicData musicData, ConfirmListener confirmListener, ExpandedBottomSheetDialog expandedBottomSheetDialog) {
        this.mode = 0;
        this.anchor = menuBinding;
        this.context = context;
        this.musicData = musicData;
        this.holder = confirmListener;
        this.dialog = expandedBottomSheetDialog;
    }

    /**
     * Mode 1: anchor holds the source string passed to Analytics.logMusicEvent, and holder holds
     * the ListLayoutBinding whose row5 is toggled.
     */
    public MoreMenuClickListener(MusicData musicData, Context context, String source, ExpandedBottomSheetDialog expandedBottomSheetDialog, ListLayoutBinding listLayoutBinding) {
        this.mode = 1;
        this.musicData = musicData;
        this.context = context;
        this.anchor = source;
        this.dialog = expandedBottomSheetDialog;
        this.holder = listLayoutBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            DbController instance = DbController.getInstance();
            MusicData musicData = this.musicData;
            DownloadInfo downloadInfo = instance.getDownloadInfo(musicData);
            String source = (String) this.anchor;
            // A missing record and status -1 are treated alike, as nothing downloaded. Example: a
            // song never downloaded has no DownloadInfo and takes this branch.
            if (downloadInfo == null || downloadInfo.status == -1) {
                if (!NetworkUtils.isNetworkAvailable(MainApplication.instance.getApplicationContext())) {
                    // Offline, only a toast is shown and the sheet stays open.
                    ToastUtils.showToastResource(R.string.home_toast_saved);
                } else {
                    DownloadUtils.startDownload(this.context, musicData);
                    // The event is logged after startDownload is called, tagged "more" with the
                    // caller's source.
                    Analytics.logMusicEvent(musicData, "more", source);
                    this.dialog.dismiss();
                }
            } else if (downloadInfo.status == 0 || downloadInfo.status == 1) {
                ((ListLayoutBinding) this.holder).row5.setClickable(false);
                Context context = this.context;
                // row5 stays disabled until ButtonEnableDismissListener re-enables it, so repeated
                // taps cannot stack prompts. Unlike the other branches, the sheet is not dismissed
                // here.
                DialogHelper.showTextDialog(context, context.getString(R.string.pb_confirm_cancel_download), new ListBinding(this, 18)).setOnDismissListener(new ButtonEnableDismissListener(this, 0));
            } else if (downloadInfo.status == 2) {
                ((ListLayoutBinding) this.holder).row5.setClickable(false);
                Context context = this.context;
                // Status 2 leads to a delete prompt. A status other than -1, 0, 1 or 2 matches no
                // branch, and the tap does nothing.
                DialogHelper.showTextDialog(context, context.getString(R.string.pb_confirm_delete), new MediaActions(this, 14)).setOnDismissListener(new ButtonEnableDismissListener(this, 1));
            }
        } else {
            ((LinearLayoutCompat) ((MenuBinding) this.anchor).actionRow).setClickable(false);
            Context context = this.context;
            // DialogDismissListener2 case 6 reads anchor as a MenuBinding, which holds only in
            // mode 0.
            DialogHelper.showTextDialog(context, context.getString(R.string.pb_confirm_remove), new CommonActions(this, 18)).setOnDismissListener(new DialogDismissListener2(this, 6));
            this.dialog.dismiss();
        }
    }
}
