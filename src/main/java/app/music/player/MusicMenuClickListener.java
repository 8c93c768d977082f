/*
 * Opens a follow-up dialog for a song from a menu row and then closes the menu sheet; action picks
 * which dialog.
 */
package app.music.player;

import android.content.Context;
import android.view.View;

import app.ui3.ExpandedBottomSheetDialog;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class MusicMenuClickListener implements View.OnClickListener {
    public final int action;
    public final Context context;
    public final ExpandedBottomSheetDialog dialog;
    public final MusicData musicData;

    public MusicMenuClickListener(Context context, MusicData musicData, ExpandedBottomSheetDialog expandedBottomSheetDialog, int i) {
        this.action = i;
        this.context = context;
        this.musicData = musicData;
        this.dialog = expandedBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 and 5 open the playlist sheet, and 4 opens the edit-song dialog with a null
        // third argument. Every other value opens the song info dialog, so an unknown action still
        // shows info.
        switch (this.action) {
            case 0:
            case 5:
                MusicDialogs.showPlaylistSheet(this.context, this.musicData);
                // In each branch the new dialog is opened before the sheet is dismissed.
                this.dialog.dismiss();
                return;
            case 4:
                DialogHelper.showEditSongDialog(this.context, this.musicData, null);
                this.dialog.dismiss();
                return;
            default:
                MusicDialogs.showMusicInfo(this.context, this.musicData);
                this.dialog.dismiss();
                return;
        }
    }
}
