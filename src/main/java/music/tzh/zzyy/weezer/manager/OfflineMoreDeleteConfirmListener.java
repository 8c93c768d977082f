/*
 * On confirm with non-null data, this removes the download through DownloadManager and drops the
 * stored row when removeFromAdapter is set and an adapter exists. It then calls the caller's
 * listener and shows a toast. With null data nothing happens, not even the listener call.
 */
package music.tzh.zzyy.weezer.manager;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;
import music.tzh.zzyy.weezer.utils.ToastUtils;

public class OfflineMoreDeleteConfirmListener implements DialogClickListener {
    public final OfflineMoreDeleteClickListener outer;
    public OfflineMoreDeleteConfirmListener(OfflineMoreDeleteClickListener outer) {
        this.outer = outer;
    }
    @Override
    public void OnCancelClick() {

    }

    @Override
    public void OnConfirmClick() {
        if(outer.data !=null) {

            DownloadManager.getInstance().removeDownload( outer.data);
            if(outer.removeFromAdapter) {
                if (outer.adapter != null) {
                    outer.adapter.remove(outer.position);
                    outer.adapter.notifyDatasetChanged();
                }
            }
            // There is no null check here, so the listener passed to showOfflineMoreDialog must be
            // non-null.
            outer.listener.OnConfirmClick();
            ToastUtils.showShort(R.string.local_cache_delete_success);
        }
    }
}
