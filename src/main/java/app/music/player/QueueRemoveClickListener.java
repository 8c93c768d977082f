/*
 * Queues the song via PlayManager.insertNext and closes the sheet, whatever action was passed at
 * construction.
 */
package app.music.player;

import android.view.View;

import app.ui3.ExpandedBottomSheetDialog;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class QueueRemoveClickListener implements View.OnClickListener {
    public final int action;
    public final ExpandedBottomSheetDialog dialog;
    public final MusicData musicData;

    public QueueRemoveClickListener(MusicData musicData, ExpandedBottomSheetDialog expandedBottomSheetDialog, int i) {
        this.action = i;
        this.musicData = musicData;
        this.dialog = expandedBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        PlayManager.getInstance().insertNext(this.musicData);
        this.dialog.dismiss();
    }
}
