/*
 * Adds one song to the playlist the user taps in a list of playlists, unless the song is already
 * in it, and then closes the sheet. The tapped position indexes the adapter's items, which must be
 * PlaylistData. A DAO lookup on playlist id plus song id decides between a toast and a
 * DbController insert.
 */
package app.music.player;

import music.tzh.zzyy.weezer.R;
import android.content.Context;

import app.callback.HomeItemAdapter;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.PlaylistSongInfo;
import app.listener.ClickHandler;
import jobs.MessageRunnable;
import app.ui3.ExpandedBottomSheetDialog;
import app.util2.ToastUtils;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.genarate.PlaylistSongInfoDao;

public final class AddSongToPlaylistListener implements ClickHandler {
    public final Context context;
    public final ExpandedBottomSheetDialog dialog;
    public final MusicData musicData;
    public final HomeItemAdapter queue;

    public AddSongToPlaylistListener(MusicData musicData, HomeItemAdapter homeItemAdapter, Context context, ExpandedBottomSheetDialog expandedBottomSheetDialog) {
        this.musicData = musicData;
        this.queue = homeItemAdapter;
        this.context = context;
        this.dialog = expandedBottomSheetDialog;
    }

    /** ClickHandler's row tap: the tapped row is the playlist chosen. */
    @Override
    public final void onItemClick(int position) {
        onPlaylistSelected(position);
    }

    /**
     * Position i must be a valid index into queue.items, and that item must be a PlaylistData, or
     * the get or the cast fails.
     */
    public final void onPlaylistSelected(int i) {
        if (this.musicData != null) {
            // unique() gives the single row matching both playlist id and song id, or null. A
            // non-null row means the song is already in that playlist, so nothing is written.
            if (DbController.getInstance().playlistSongInfoDao.queryBuilder().where(PlaylistSongInfoDao.Properties.PlaylistId.eq(((PlaylistData) this.queue.items.get(i)).id)).where(PlaylistSongInfoDao.Properties.PId.eq(this.musicData.getId())).unique() != null) {
                String string = this.context.getString(R.string.pb_already_in_playlist);
                ToastUtils.mainHandler.post(new MessageRunnable(string, 8));
            } else {
                DbController.getInstance().addSongToPlaylist(this.musicData, ((PlaylistData) this.queue.items.get(i)).id);
                ToastUtils.showLongToast(this.context.getString(R.string.pb_added_to_playlist));
            }
        }
        // The sheet is dismissed in every case, including a null musicData, where no lookup is
        // made.
        this.dialog.dismiss();
    }
}
