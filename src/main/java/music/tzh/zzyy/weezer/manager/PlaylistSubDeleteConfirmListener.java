/*
 * Deletes the song's local audio record and, if the adapter is non-null, the row at the index
 * captured when the menu opened. There is no toast and no caller callback, and cancel does
 * nothing.
 */
package music.tzh.zzyy.weezer.manager;

import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;

public class PlaylistSubDeleteConfirmListener implements DialogClickListener {public final PlaylistSubDeleteClickListener outer;
    public PlaylistSubDeleteConfirmListener(PlaylistSubDeleteClickListener outer) {
        this.outer = outer;
    }
    @Override
    public void OnCancelClick() {

    }

    @Override
    public void OnConfirmClick() {
        DbManager.getInstance().deleteLocalAudioInfo(outer.data);
        if (outer.adapter != null) {
            outer.adapter.remove(outer.position);
            outer.adapter.notifyDatasetChanged();
        }
    }
}
