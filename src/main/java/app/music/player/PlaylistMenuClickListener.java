/*
 * Handles the download entry of a track's bottom-sheet menu. When DbController already has a
 * download record, it shows a confirmation dialog: delete, or cancel download. It disables the row
 * while the dialog is open and lets DialogDismissListener enable it again. With no record, it
 * starts the download when the network is up, logs the event, and closes the sheet.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.view.View;

import app.ads.core.AdDispatcher;
import analytics.Analytics;
import app.callback.SongListAdapter;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import app.music.binding.ListLayoutBinding;
import app.music.task.DownloadUtils;
import network.NetworkUtils;
import app.ui3.ExpandedBottomSheetDialog;
import app.util2.ToastUtils;
import adapter.AdsAdapter;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class PlaylistMenuClickListener implements View.OnClickListener {
    public final ListLayoutBinding holder;
    public final String source;
    public final MusicData music;
    public final Context context;
    public final ExpandedBottomSheetDialog bottomSheet;
    public final PlaylistData playlist;
    public final SongListAdapter callback;
    /**
     * Stored for other callbacks; onClick itself never reads index, callback or playlist.
     */
    public final int index;

    public PlaylistMenuClickListener(MusicData music, Context context, String source, ExpandedBottomSheetDialog bottomSheet, ListLayoutBinding holder, PlaylistData playlist, SongListAdapter callback, int index) {
        this.music = music;
        this.context = context;
        this.source = source;
        this.bottomSheet = bottomSheet;
        this.holder = holder;
        this.playlist = playlist;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {

        // A missing record, or a record with status -1, counts as not downloaded and takes the
        // download path.
        DownloadInfo downloadInfo = DbController.getInstance().getDownloadInfo(music);
        if (downloadInfo != null && downloadInfo.status != -1) {
            // Status 2 asks the pb_confirm_delete question, and 0 or 1 ask
            // pb_confirm_cancel_download; any other status matches no case, so the click does
            // nothing.
            switch (downloadInfo.status) {
                case 2:
                    // Disabling the row stops a second tap from stacking another dialog until this
                    // one is dismissed.
                    holder.row5.setClickable(false);
                    DialogHelper.showTextDialog(context, context.getString(R.string.pb_confirm_delete), new AdDispatcher(this, 17))
                            .setOnDismissListener(new DialogDismissListener(this, 1));
                    break;
                case 0:
                case 1:
                    holder.row5.setClickable(false);
                    DialogHelper.showTextDialog(context, context.getString(R.string.pb_confirm_cancel_download), new AdsAdapter(this, 17))
                            .setOnDismissListener(new DialogDismissListener(this, 0));
                    break;
            }
        } else {
            // Checks the application context rather than the row's context. When offline, only a
            // toast is shown, and the sheet stays open.
            if (!NetworkUtils.isNetworkAvailable(MainApplication.instance.getApplicationContext())) {
                ToastUtils.showToastResource(R.string.home_toast_saved);
            } else {
                DownloadUtils.startDownload(context, music);
                // The "more" label and the caller's source tag are sent with the download event
                // before the sheet closes.
                Analytics.logDownload(music, "more", source);
                bottomSheet.dismiss();
            }
        }
    }
}
