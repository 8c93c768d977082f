/*
 * Asks to confirm removing a song from a playlist. On confirm, PlaylistRemoveCallback does the
 * work, reading playlist, musicData and menu from this listener. row8 is disabled while the prompt
 * is up and re-enabled by DialogDismissListener2 case 2.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import android.content.Context;
import android.view.View;

import app.callback.SongListAdapter;
import app.music.binding.ListLayoutBinding;
import app.ui3.ExpandedBottomSheetDialog;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

public final class PlaylistRemoveClickListener implements View.OnClickListener {
    public final ListLayoutBinding holder;
    public final Context context;
    public final ExpandedBottomSheetDialog dialog;
    public final MusicData musicData;
    public final SongListAdapter menu;
    /**
     * Read by PlaylistRemoveCallback: playlist.id picks the stored playlist row, and menu.items is
     * the list the song leaves.
     */
    public final PlaylistData playlist;

    public PlaylistRemoveClickListener(ListLayoutBinding listLayoutBinding, Context context, PlaylistData playlistData, MusicData musicData, SongListAdapter songListAdapter, ExpandedBottomSheetDialog expandedBottomSheetDialog) {
        this.holder = listLayoutBinding;
        this.context = context;
        this.playlist = playlistData;
        this.musicData = musicData;
        this.menu = songListAdapter;
        this.dialog = expandedBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.holder.row8.setClickable(false);
        Context context = this.context;
        DialogHelper.showTextDialog(context, context.getString(R.string.pb_confirm_remove), new PlaylistRemoveCallback(this)).setOnDismissListener(new DialogDismissListener2(this, 2));
        // The sheet closes right after the prompt is shown; the prompt is a separate dialog.
        this.dialog.dismiss();
    }
}
