/*
 * On confirm, this unlinks the song from the playlist in the database and removes it from the
 * adapter's list. It then stores a new cover on the playlist row: the thumbnail of the last
 * remaining song, or cleared when the list is empty. The playlist row must exist and the adapter
 * must be non-null, because both are used without checks.
 */
package music.tzh.zzyy.weezer.manager;

import music.tzh.zzyy.weezer.db.DbManager;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import music.tzh.zzyy.weezer.db.genarate.PlaylistInfoDao;
import music.tzh.zzyy.weezer.myinterface.DialogClickListener;

public class PlaylistSubRemoveConfirmListener implements DialogClickListener {public final PlaylistSubRemoveClickListener outer;
    public PlaylistSubRemoveConfirmListener(PlaylistSubRemoveClickListener outer) {
        this.outer = outer;
    }
    @Override
    public void OnCancelClick() {

    }

    @Override
    public void OnConfirmClick() {
        DbManager.getInstance().deleteSongFromPlaylist(outer.playlist, outer.data);
        PlaylistInfo temp = (PlaylistInfo) DbManager.getInstance().getPlaylistInfoDao().queryBuilder()
                .where(PlaylistInfoDao.Properties.Id.eq(outer.playlist.getId()))
                .unique();
        // The song is removed by object equality (List.remove(Object)), not by position. For
        // example, with [A, B, C], removing B leaves [A, C], and C's thumbnail becomes the cover.
        outer.adapter.getList().remove(outer.data);
        if (outer.adapter.getList().size() == 0) {
            temp.setThumbnailUrl("");
            DbManager.getInstance().savePlaylist(temp);
        } else {
            temp.setThumbnailUrl((outer.adapter.getList().get(outer.adapter.getList().size() - 1)).getThumbnail());
            DbManager.getInstance().savePlaylist(temp);
        }
        outer.adapter.notifyDatasetChanged();
    }
}
