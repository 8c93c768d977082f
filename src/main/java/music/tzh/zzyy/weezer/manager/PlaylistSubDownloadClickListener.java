/*
 * Click handler for the download row in the playlist-item menu. It chooses an action from the
 * download record read at click time. No record, or status -1, starts a download if the network is
 * up. Status 0 or 1 offers to cancel the running download. Status 2 offers to delete the local
 * copy through DownloadDeleteConfirmListener, which reads this object's public fields. The row is
 * locked while a confirm dialog is open, and the menu closes only after a download starts or a
 * confirm succeeds.
 */
package music.tzh.zzyy.weezer.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.DialogYoutubeMoreBinding;
import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import music.tzh.zzyy.weezer.download.DownloadUtils;
import music.tzh.zzyy.weezer.event.EventUtil;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.ui.adapter.PlaylistSubAdapter;
import music.tzh.zzyy.weezer.utils.NetworkUtil;
import music.tzh.zzyy.weezer.utils.ToastUtils;
import music.tzh.zzyy.weezer.view.MybottomSheetDialog;

public class PlaylistSubDownloadClickListener implements View.OnClickListener {public final MusicData data;
    final public Context context;
    final public MybottomSheetDialog dialog;
    final public DialogYoutubeMoreBinding binding;
    final public PlaylistData playlist;
    final public PlaylistSubAdapter adapter;
    final public int position;

    public PlaylistSubDownloadClickListener(MusicData data, Context context, MybottomSheetDialog dialog, DialogYoutubeMoreBinding binding, PlaylistData playlist, PlaylistSubAdapter adapter, int position) {
        this.data = data;
        this.context = context;
        this.dialog = dialog;
        this.binding = binding;
        this.playlist = playlist;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A status other than -1, 0, 1 or 2 matches no case, so the click does nothing.
        DownloadInfo downloadInfo = DbManager.getInstance().getDownloadInfoByPid(data);
        if (downloadInfo != null) {
            switch (downloadInfo.getStatus()) {
                case -1:
                    // Connectivity is checked with the application context. Offline, only a toast
                    // is shown and the menu stays open.
                    if (!NetworkUtil.isConnected(MainApplication.getContext())) {
                        ToastUtils.showShort(R.string.network_invalable);
                        return;
                    }
                    DownloadUtils.startDownload(context, data);
                    EventUtil.logEventDownloadclick(data, "more");
                    dialog.dismiss();
                    break;
                case 0:
                case 1:
                    binding.downloadLayout.setClickable(false);
                    // The cancel path stays inline. On confirm it removes the in-progress download
                    // and closes the menu, without touching the adapter.
                    DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.cancel_download_hint), new DialogClickListener() {
                        @Override
                        public void OnCancelClick() {

                        }

                        @Override
                        public void OnConfirmClick() {
                            if (data != null) {
                                DownloadUtils.removeDownloadingMusic(data);
                                ToastUtils.showShort(R.string.cancel_download_success);
                                dialog.dismiss();
                            }
                        }
                    }).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Inside this listener, dialog is the confirm dialog parameter, not
                            // the menu. Only the row's clickable flag is restored.
                            binding.downloadLayout.setClickable(true);
                        }
                    });
                    break;
                case 2:
                    binding.downloadLayout.setClickable(false);
                    // The menu stays open while the user confirms. DownloadDeleteConfirmListener
                    // closes it and, for DOWNLOAD playlists, removes the row at position.
                    DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.local_cache_delete_hint), new DownloadDeleteConfirmListener(this)).setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            binding.downloadLayout.setClickable(true);
                        }
                    });
                    break;
            }
        } else {
            if (!NetworkUtil.isConnected(MainApplication.getContext())) {
                ToastUtils.showShort(R.string.network_invalable);
                return;
            }
            DownloadUtils.startDownload(context, data);
            EventUtil.logEventDownloadclick(data, "more");
            dialog.dismiss();
        }
    }
}
