/*
 * Confirm handler for deleting a finished download from the playlist-item menu. It reads data,
 * playlist, adapter, position and the menu sheet through the PlaylistSubDownloadClickListener that
 * created it. On confirm with non-null data, it removes the download and drops the row at position
 * only when the playlist's type is DOWNLOAD and an adapter exists. It then toasts and closes the
 * menu, which stays open while this confirm dialog is showing.
 */
package music.tzh.zzyy.weezer.manager;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.download.DownloadUtils;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.utils.ToastUtils;

public class DownloadDeleteConfirmListener implements DialogClickListener {public final PlaylistSubDownloadClickListener outer;
    public DownloadDeleteConfirmListener(PlaylistSubDownloadClickListener outer) {
        this.outer = outer;
    }
    @Override
    public void OnCancelClick() {

    }

    @Override
    public void OnConfirmClick() {
        if (outer.data != null) {
            DownloadUtils.removeDownload(outer.data);
            if (outer.playlist.getType() == PlaylistData.PlaylistType.DOWNLOAD && outer.adapter != null) {
                outer.adapter.remove(outer.position);
                outer.adapter.notifyDatasetChanged();
            }
            ToastUtils.showShort(R.string.local_cache_delete_success);
            outer.dialog.dismiss();
        }
    }
}
