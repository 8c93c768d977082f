/*
 * Handles the remove-from-playlist row of the playlist-item menu. It locks the row, opens a
 * confirmation handled by PlaylistSubRemoveConfirmListener, and closes the menu at once. The
 * fields keep the playlist, the song and the playlist adapter. The confirm step uses them to
 * unlink the song, drop it from the list and update the playlist's cover.
 */
package music.tzh.zzyy.weezer.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.databinding.DialogYoutubeMoreBinding;
import music.tzh.zzyy.weezer.ui.adapter.PlaylistSubAdapter;
import music.tzh.zzyy.weezer.view.MybottomSheetDialog;

public class PlaylistSubRemoveClickListener implements View.OnClickListener {
    final public DialogYoutubeMoreBinding binding;
    final public Context context;
    final public PlaylistData playlist;
    final public MusicData data;
    final public PlaylistSubAdapter adapter;
    final public MybottomSheetDialog dialog;

    public PlaylistSubRemoveClickListener(DialogYoutubeMoreBinding binding, Context context, PlaylistData playlist, MusicData data, PlaylistSubAdapter adapter, MybottomSheetDialog dialog) {
        this.binding = binding;
        this.context = context;
        this.playlist = playlist;
        this.data = data;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        binding.removeFromPlaylistLayout.setClickable(false);
        DialogManager.showDeleteConfirmDialog(context, context.getString(R.string.playlist_song_delete_hint), new PlaylistSubRemoveConfirmListener(this)).setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.removeFromPlaylistLayout.setClickable(true);
            }
        });
        // This closes the menu sheet field. The remove row is re-enabled when the confirm dialog
        // closes, on either button.
        dialog.dismiss();
    }
}
