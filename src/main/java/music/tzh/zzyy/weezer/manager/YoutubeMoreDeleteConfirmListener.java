/*
 * Deletes the song's local audio record and, when the adapter is non-null, removes the row at the
 * stored index and redraws the list. There is no toast and no callback, and cancel does nothing.
 */
package music.tzh.zzyy.weezer.manager;

import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;

public class YoutubeMoreDeleteConfirmListener implements DialogClickListener {
    public final YoutubeMoreDeleteClickListener outer;
    public YoutubeMoreDeleteConfirmListener(YoutubeMoreDeleteClickListener outer) {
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
