/*
 * On a tap, reads the sheet's text field, creates a playlist row through DbController and, when a
 * song was given, adds the song to the new row. It then redraws the given adapter and closes the
 * sheet. The sheet stays open only on a blank name.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.callback.PlaylistListAdapter;
import app.db.DbController;
import app.util2.ToastUtils;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import views.AdContainer;

/**
 * Save button of the name-entry sheet: a new local playlist with the typed name is stored; when
 * the sheet was opened for a song (the song menu's "new playlist"), the song goes into it. The
 * library's adapter, when given, redraws. A blank name only shows a toast and keeps the sheet open.
 */
public final class EditSongSaveListener implements View.OnClickListener {
    public final AdContainer binding;
    public final Context context;
    public final PlaylistListAdapter adapter;
    public final MusicData data;
    public final Dialog dialog;

    public EditSongSaveListener(AdContainer binding, Context context, PlaylistListAdapter adapter, MusicData data, Dialog dialog) {
        this.binding = binding;
        this.context = context;
        this.adapter = adapter;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The text is trimmed, so a name of only spaces counts as blank and takes the toast path.
        String name = ((AppCompatEditText) binding.editText).getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.showToastResource(R.string.pb_name_empty);
            return;
        }
        // The song's thumbnail becomes the playlist cover. Without a song or a thumbnail the cover
        // is "".
        String cover = data != null && data.getThumbnail() != null ? data.getThumbnail() : "";
        PlaylistInfo info = new PlaylistInfo(null, name, cover, 0, "", false);
        long playlistId = DbController.getInstance().savePlaylist(info);
        // An id of 0 from savePlaylist is taken as no usable row. The song is then not added and
        // no toast shows, but the adapter still redraws and the sheet still closes.
        if (data != null && playlistId != 0) {
            DbController.getInstance().addSongToPlaylist(data, playlistId);
            ToastUtils.showLongToast(context.getString(R.string.pb_added_to_playlist));
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Dismissing last means the sheet closes only after the database writes have returned.
        dialog.dismiss();
    }
}
