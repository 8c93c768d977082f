/*
 * On confirm, this deletes the song's local audio record, removes the row at the stored position
 * when removeFromAdapter is set and an adapter exists, and then calls the caller's listener, which
 * must be non-null. Cancel does nothing.
 */
package music.tzh.zzyy.weezer.manager;

import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;

public class LocalMoreDeleteConfirmListener implements DialogClickListener {public final LocalMoreDeleteClickListener outer;
    public LocalMoreDeleteConfirmListener(LocalMoreDeleteClickListener outer) {
        this.outer = outer;
    }
    @Override
    public void OnCancelClick() {

    }

    @Override
    public void OnConfirmClick() {

        DbManager.getInstance().deleteLocalAudioInfo(outer.data);
        if(outer.removeFromAdapter) {
            if (outer.adapter != null) {
                outer.adapter.remove(outer.position);
                outer.adapter.notifyDatasetChanged();
            }
        }
        outer.listener.OnConfirmClick();
    }
}
