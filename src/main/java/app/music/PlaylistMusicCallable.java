/*
 * Reads the songs of one saved playlist from the database on the calling thread, and the kind
 * fixed at construction chooses the output. Kind 0 turns them into MusicData for playback,
 * resolving local audio entries against their local records. Any other kind returns the raw song
 * list and records its size on the playlist object.
 */
package app.music;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.DbController;
import music.tzh.zzyy.weezer.db.LocalAudioInfo;
import music.tzh.zzyy.weezer.db.PlaylistSongInfo;
import music.tzh.zzyy.weezer.bean.PlaylistData;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.genarate.LocalAudioInfoDao;

public final class PlaylistMusicCallable implements Callable {
    public final int kind;
    public final PlaylistData playlist;

    public PlaylistMusicCallable(PlaylistData playlistData, int kind) {
        this.kind = kind;
        this.playlist = playlistData;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                List<PlaylistSongInfo> playlistSongs = DbController.getInstance().getPlaylistSongs(this.playlist.id);
                ArrayList arrayList = new ArrayList<>();
                for (PlaylistSongInfo playlistSongInfo : playlistSongs) {
                    MusicData musicData = new MusicData(playlistSongInfo.pId, playlistSongInfo.title,
                            playlistSongInfo.description, playlistSongInfo.thumbnailUrl, playlistSongInfo.playUri);
                    // Type 0 songs are looked up by id in the local audio table. A found record
                    // replaces the title, a record marked deleted drops the song, and a missing
                    // record keeps the stored title.
                    if (playlistSongInfo.type == 0) {
                        musicData.setType(MusicData.MsicDataType.local_audio);
                        LocalAudioInfo unique = DbController.getInstance().localAudioInfoDao.queryBuilder()
                                .where(LocalAudioInfoDao.Properties.Id.eq(musicData.getId())).unique();
                        if (unique != null) {
                            musicData.setTitle(unique.name);
                            if (unique.isDelete) {
                                continue;
                            }
                        }
                    } else {
                        musicData.setType(MusicData.MsicDataType.ownlist);
                    }
                    arrayList.add(musicData);
                }
                return arrayList;
            default:
                DbController instance = DbController.getInstance();
                PlaylistData playlistData = this.playlist;
                List playlistSongs2 = instance.getPlaylistSongs(playlistData.id);
                // A null or empty list leaves syncState as it was, so a playlist emptied since the
                // last count keeps its old number.
                if (playlistSongs2 != null && playlistSongs2.size() > 0) {
                    playlistData.syncState = playlistSongs2.size();
                }
                return playlistSongs2;
        }
    }
}
