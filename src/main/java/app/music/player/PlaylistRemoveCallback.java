/*
 * Runs when the user confirms removing a song from a playlist. It deletes the link in the database
 * and sets the playlist's cover thumbnail from what remains in the owner's adapter list. It then
 * saves the playlist and refreshes the adapter.
 */
package app.music.player;

import app.db.DbController;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import app.dialog.ConfirmListener;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.genarate.PlaylistInfoDao;

public final class PlaylistRemoveCallback implements ConfirmListener {
    public final PlaylistRemoveClickListener owner;

    public PlaylistRemoveCallback(PlaylistRemoveClickListener playlistRemoveClickListener) {
        this.owner = playlistRemoveClickListener;
    }

    @Override
    public final void onConfirm() {
        DbController.getInstance().removeSongFromPlaylist(this.owner.playlist, this.owner.musicData);
        // Re-reads the stored playlist row by id so the saved copy carries the new thumbnail.
        PlaylistInfo playlistInfo = DbController.getInstance().playlistInfoDao.queryBuilder().where(PlaylistInfoDao.Properties.Id.eq(this.owner.playlist.id)).unique();
        // The song leaves the list before the cover is chosen: the new last song gives the cover,
        // and an empty list clears the thumbnail.
        this.owner.menu.items.remove(this.owner.musicData);
        if (this.owner.menu.items.size() == 0) {
            playlistInfo.thumbnailUrl = "";
            DbController.getInstance().savePlaylist(playlistInfo);
        } else {
            // Example: with songs A, B, C and B removed, C is last and its thumbnail becomes the
            // cover.
            playlistInfo.thumbnailUrl = ((MusicData) kotlin.collections.CollectionsKt.last(this.owner.menu.items)).getThumbnail();
            DbController.getInstance().savePlaylist(playlistInfo);
        }
        // The adapter is refreshed last, after both the list and the database reflect the removal.
        this.owner.menu.notifyDataChanged();
    }
}
