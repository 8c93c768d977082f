/*
 * Deletes the fragment's playlist once the user confirms, then leaves the screen. onConfirm looks
 * up the stored row by the playlist id, deletes the row and its songs, and removes a matching
 * main-playlist entry. It then notifies every registered data-change listener. The back navigation
 * runs whether or not a row was found.
 */
package app.playlist;

import android.util.Log;

import java.util.ArrayList;

import music.tzh.zzyy.weezer.db.genarate.MainPlaylistInfoDao;
import music.tzh.zzyy.weezer.db.genarate.PlaylistInfoDao;
import music.tzh.zzyy.weezer.ui.MainActivity;

import app.db.DbController;
import app.db.MainPlaylist;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import app.dialog.ConfirmListener;
import listener.DataChangeListener;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public final class DeletePlaylistAction implements ConfirmListener {
    public final PlaylistSubFragment fragment;

    public DeletePlaylistAction(PlaylistSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        QueryBuilder<PlaylistInfo> builder = DbController.getInstance().playlistInfoDao.queryBuilder();
        Property id = PlaylistInfoDao.Properties.Id;
        PlaylistSubFragment fragment = this.fragment;
        // unique() returns null when no row has this id and throws if several rows match.
        PlaylistInfo playlistInfo = builder
                .where(id.eq(fragment.playlist.id))
                .build().unique();
        if (playlistInfo != null) {
            DbController controller = DbController.getInstance();
            AbstractDao mainDao = controller.mainPlaylistInfoDao;
            try {
                // The deletes run inside the try, so a database failure is logged instead of
                // crashing. Steps already done before the failure are not rolled back.
                controller.playlistInfoDao.delete(playlistInfo);
                controller.clearPlaylistSongs(playlistInfo.id);
                Property localPlaylistId = MainPlaylistInfoDao.Properties.LocalPlaylistId;
                Property serverPlaylistId = MainPlaylistInfoDao.Properties.ServerPlaylistId;
                // The main-playlist row must match both the local id and the server playlist id. A
                // row that matches only one of them is kept.
                MainPlaylist mainPlaylist = (MainPlaylist) mainDao.queryBuilder()
                        .where(localPlaylistId.eq(playlistInfo.id),
                                serverPlaylistId.eq(playlistInfo.playlistId)
                        ).unique();
                if (mainPlaylist != null) {
                    mainDao.delete(mainPlaylist);
                }

                // Listeners are notified only after every delete above has succeeded.
                for (DataChangeListener listener : controller.dataChangeListeners) {
                    listener.onDataChanged();
                }
            } catch (Exception e) {
                Log.e("weezer_music", e.getMessage(), e);
            }

        }

        ((MainActivity) fragment.getActivity()).onBackPressed();
    }
}
