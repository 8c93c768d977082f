package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import java.util.List;

import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.MyContentProvider;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import music.tzh.zzyy.weezer.db.PlaylistSongInfo;
import music.tzh.zzyy.weezer.db.genarate.FaveriteMusicInfoDao;
import music.tzh.zzyy.weezer.db.genarate.MainPlaylistInfoDao;
import music.tzh.zzyy.weezer.db.genarate.SearchHistoryInfoDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Playlists, likes and search history kept in weezer.db, read back directly and through the provider. */
@RunWith(RobolectricTestRunner.class)
public class DbControllerTest {
    /**
     * The same authority is used to register the provider and to build every query URI, so queries
     * reach the provider created in setup.
     */
    private static final String AUTHORITY = "musica.musicfree.snaptube.weezer.mp3app.provider";

    private DbController db;

    @Before
    public void openLikeTheApp() {
        // The controller and its DaoMaster are process statics; drop any left by an earlier test's
        // application so this one opens weezer.db of the current application.
        DbController.instance = null;
        DbController.daoMaster = null;
        db = DbController.getInstance();
        // Registers the provider under this authority, so the test application's content resolver
        // can reach it.
        Robolectric.buildContentProvider(MyContentProvider.class).create(AUTHORITY);
    }

    @Test
    public void keepsPlaylistLikeAndSearchHistory() {
        MusicData song = new MusicData("vid1", "Song", "Artist", "https://img/1.jpg", "https://play/1");

        long playlistId = db.savePlaylist(new PlaylistInfo(null, "Road trip", "", 0, "", false));
        // savePlaylist returns the new row id, and a saved row has an id greater than 0.
        assertTrue(playlistId > 0);
        db.addSongToPlaylist(song, playlistId);
        List<PlaylistSongInfo> songs = db.getPlaylistSongs(playlistId);
        assertEquals(1, songs.size());
        assertEquals("vid1", songs.get(0).pId);
        // The summary row for the playlist is found by its local playlist id. After one song, it
        // counts 1 and takes its cover from that song's image URL.
        MainPlaylist row = db.mainPlaylistInfoDao.queryBuilder()
                .where(MainPlaylistInfoDao.Properties.LocalPlaylistId.eq(playlistId)).unique();
        assertEquals(1, row.songCount);
        assertEquals("https://img/1.jpg", row.coverUrl);

        db.saveMyLike(song);
        assertNotNull(db.getMyLikeInfo(song));

        db.searchHistoryInfoDao.insertOrReplace(new SearchHistory("lofi", null));
        db.searchHistoryInfoDao.insertOrReplace(new SearchHistory("jazz", null));
        // Inserting "lofi" again does not add a third row. With the rows sorted by id, newest
        // first, "lofi" comes first, so the repeated name ended up with a higher id than "jazz".
        db.searchHistoryInfoDao.insertOrReplace(new SearchHistory("lofi", null));
        List<SearchHistory> history = db.searchHistoryInfoDao.queryBuilder()
                .orderDesc(SearchHistoryInfoDao.Properties.Id).list();
        assertEquals(2, history.size());
        assertEquals("lofi", history.get(0).name);
        assertEquals("jazz", history.get(1).name);

        // Each of these provider paths holds exactly one row, with P_ID "vid1".
        assertEquals("vid1", firstPId("playlistsonginfo"));
        assertEquals("vid1", firstPId("mylikeinfo"));
        assertEquals("vid1", firstPId("faveritemusic"));
        try (Cursor main = query("mianPlaylist")) {
            assertEquals(2, main.getCount()); // the playlist's row and the liked-songs row
        }
    }

    @Test
    public void unlikingASongThatTwoPlaylistsHoldKeepsItsFavouriteAndRecountsTheLikedSongs() {
        MusicData song = new MusicData("vid1", "Song", "Artist", "https://img/1.jpg", "https://play/1");
        // The same song goes into two different playlists, and then it and a second song are
        // liked.
        db.addSongToPlaylist(song, db.savePlaylist(new PlaylistInfo(null, "Road trip", "", 0, "", false)));
        db.addSongToPlaylist(song, db.savePlaylist(new PlaylistInfo(null, "Gym", "", 0, "", false)));
        db.saveMyLike(song);
        db.saveMyLike(new MusicData("vid2", "Other", "Artist", "https://img/2.jpg", "https://play/2"));

        db.removeMyLike(song);
        // The favourite row for "vid1" stays after the unlike, since the two playlists still hold
        // the song.
        assertNotNull(db.favoriteMusicInfoDao.queryBuilder()
                .where(FaveriteMusicInfoDao.Properties.PId.eq("vid1")).unique());
        MainPlaylist liked = db.mainPlaylistInfoDao.queryBuilder()
                .where(MainPlaylistInfoDao.Properties.Type.eq(1)).unique();
        // The liked-songs summary row (Type 1) falls from 2 songs to 1.
        assertEquals(1, liked.songCount);
    }

    private Cursor query(String path) {
        // A null projection, selection and sort order return every column of every row at that
        // path.
        return RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://" + AUTHORITY + "/" + path), null, null, null, null);
    }

    private String firstPId(String path) {
        try (Cursor cursor = query(path)) {
            // Exactly one row is required before P_ID is read; getColumnIndexOrThrow fails if that
            // column is missing.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow("P_ID"));
        }
    }
}
