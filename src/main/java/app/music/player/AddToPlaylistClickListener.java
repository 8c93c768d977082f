/*
 * Handles a tap on one of two song-menu rows, chosen by mode: mode 0 opens the rename dialog, and
 * any other mode asks to confirm deleting the song. Each path first makes the tapped row
 * unclickable. A DialogDismissListener2 with the matching case (0 for row9, 1 for row3) makes that
 * row clickable again when the new dialog closes. The menu sheet is dismissed right after the new
 * dialog is shown.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.view.View;

import app.callback.SongListAdapter;
import app.music.binding.ListLayoutBinding;
import app.ui3.ExpandedBottomSheetDialog;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class AddToPlaylistClickListener implements View.OnClickListener {
    public final int mode;
    public final ListLayoutBinding holder;
    public final Context context;
    public final ExpandedBottomSheetDialog dialog;
    public final MusicData musicData;
    public final int position;
    public final SongListAdapter menu;

    public AddToPlaylistClickListener(ListLayoutBinding listLayoutBinding, Context context, MusicData musicData, SongListAdapter songListAdapter, int i, ExpandedBottomSheetDialog expandedBottomSheetDialog, int i2) {
        this.mode = i2;
        this.holder = listLayoutBinding;
        this.context = context;
        this.musicData = musicData;
        this.menu = songListAdapter;
        this.position = i;
        this.dialog = expandedBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Disabling row9 keeps a second tap from opening another rename dialog while this
                // one is up.
                this.holder.row9.setClickable(false);
                MusicDialogs.showRenameDialog(this.context, this.musicData, this.menu, this.position).setOnDismissListener(new DialogDismissListener2(this, 0));
                this.dialog.dismiss();
                return;
            default:
                this.holder.row3.setClickable(false);
                Context context = this.context;
                // The confirm callback receives this listener and the code 15. What happens on
                // confirm is decided in that callback.
                DialogHelper.showTextDialog(context, context.getString(R.string.pb_confirm_delete_song), new com.smaato.sdk.core.remoteconfig.publisher.d_2(this, 15)).setOnDismissListener(new DialogDismissListener2(this, 1));
                this.dialog.dismiss();
                return;
        }
    }
}
