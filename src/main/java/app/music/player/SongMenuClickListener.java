/*
 * Handles a song-menu row in a list binding. Mode 0 opens the rename dialog for musicData at
 * position. Any other mode asks to confirm deleting the song with a ListBinding callback (code
 * 19). The tapped row, row9 or row3, is disabled first and re-enabled on dismiss by
 * DialogDismissListener2 case 7 or 8. The menu sheet closes after the new dialog is shown.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.view.View;

import base.BaseAdapter;
import binding.ListBinding;
import app.music.binding.ListLayoutBinding;
import app.ui3.ExpandedBottomSheetDialog;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class SongMenuClickListener implements View.OnClickListener {
    public final Context context;
    public final ExpandedBottomSheetDialog dialog;
    public final ListLayoutBinding holder;
    public final MusicData musicData;
    public final int mode;
    public final int position;
    public final BaseAdapter queue;

    public SongMenuClickListener(ListLayoutBinding listLayoutBinding, Context context, MusicData musicData, BaseAdapter baseAdapter, int i, ExpandedBottomSheetDialog expandedBottomSheetDialog, int i2) {
        this.mode = i2;
        this.holder = listLayoutBinding;
        this.context = context;
        this.musicData = musicData;
        this.queue = baseAdapter;
        this.position = i;
        this.dialog = expandedBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            this.holder.row3.setClickable(false);
            Context context = this.context;
            // Case 8 falls into DialogDismissListener2's default branch, which re-enables row3 of
            // this listener's holder.
            DialogHelper.showTextDialog(context, context.getString(R.string.pb_confirm_delete_song), new ListBinding(this, 19)).setOnDismissListener(new DialogDismissListener2(this, 8));
            this.dialog.dismiss();
        } else {
            // row9 must be the row that case 7 re-enables, or it stays unclickable after the
            // rename dialog closes.
            this.holder.row9.setClickable(false);
            MusicDialogs.showRenameDialog(this.context, this.musicData, this.queue, this.position).setOnDismissListener(new DialogDismissListener2(this, 7));
            this.dialog.dismiss();
        }
    }
}
