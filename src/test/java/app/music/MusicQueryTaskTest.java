/*
 * A Robolectric test of MusicQueryTask's grouping. It installs the MediaStore of LocalSongs,
 * writes four songs, then runs the task with types 2, 3 and 4 and checks the sets for albums,
 * artists and folders. Sets are LocalMusicSet objects: their path holds the group's name,
 * coverPath holds the song-count text, and songs holds their songs. Any other type, such as 5,
 * returns null.
 */
package app.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import app.db.DbController;
import music.tzh.zzyy.weezer.bean.LocalMusicSet;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.LocalSongs;

/** The verify pager's sets: albums, artists and folders of the device's songs. */
@RunWith(RobolectricTestRunner.class)
public class MusicQueryTaskTest {

    @Test
    public void groupsSongsByAlbumArtistAndFolderLeavingOutSetsWithoutSongs() throws Exception {
        // Cleared so that the task runs against this test's database.
        DbController.instance = null;
        DbController.daoMaster = null;
        LocalSongs.installMediaStore();
        LocalSongs.write("Road", "Morning Light", "Ana Vale", "Road Songs", 62);
        LocalSongs.write("Road", "Night Drive", "Ana Vale", "Road Songs", 65);
        LocalSongs.write("Home", "Kitchen Radio", "Tom Bay", "Home Tapes", 70);
        LocalSongs.write("Demos", "Door Chime", "Cy Demo", "Bells", 20); // too short: its album, artist and folder stay out

        List<Object> albums = query(2);
        // Albums come back in name order: "Home Tapes" before "Road Songs". "Bells" is absent
        // because its only song is left out.
        assertEquals(List.of("Home Tapes", "Road Songs"), paths(albums));
        LocalMusicSet road = (LocalMusicSet) albums.get(1);
        // coverPath holds the count as text, and the two songs come back in the reverse of the
        // order they were written.
        assertEquals("2 songs", road.coverPath);
        assertEquals(List.of("Night Drive", "Morning Light"), titles(road.songs));
        // For an album, name holds the album id of its songs as a string.
        assertEquals(String.valueOf(road.songs.get(0).getAlbumId()), road.name);

        List<Object> artists = query(3);
        assertEquals(List.of("Ana Vale", "Tom Bay"), paths(artists));
        assertEquals(List.of("Kitchen Radio"), titles(((LocalMusicSet) artists.get(1)).songs));

        List<Object> folders = query(4);
        List<String> folderPaths = paths(folders);
        // Folders are sorted before the comparison, so their order is not part of what is checked.
        folderPaths.sort(null);
        assertEquals(List.of("Music/Home/", "Music/Road/"), folderPaths);
        for (Object set : folders) {
            LocalMusicSet folder = (LocalMusicSet) set;
            assertEquals(folder.songs.size() + " songs", folder.coverPath);
            for (MusicData song : folder.songs) {
                // Every song in a folder set has the same relative path as that folder, for
                // example "Music/Road/".
                assertEquals(folder.path, song.getRelativePath());
            }
        }

        assertNull(new MusicQueryTask(5, RuntimeEnvironment.getApplication()).call());
    }

    private static List<Object> query(int type) {
        // The result is copied into a new list; a null result would throw here, so this helper is
        // only used for types 2 to 4.
        return new ArrayList<>(new MusicQueryTask(type, RuntimeEnvironment.getApplication()).call());
    }

    private static List<String> paths(List<Object> sets) {
        List<String> paths = new ArrayList<>();
        for (Object set : sets) {
            paths.add(((LocalMusicSet) set).path);
        }
        return paths;
    }

    private static List<String> titles(List<MusicData> songs) {
        List<String> titles = new ArrayList<>();
        for (MusicData song : songs) {
            titles.add(song.getTitle());
        }
        return titles;
    }
}
