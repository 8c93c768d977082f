/*
 * Writes audio files through LocalSongs into a MediaStore installed for the test, then calls
 * LocalMusicQuery.queryLocalMusic and checks which files come back as songs and which fields they
 * carry. Each test first clears DbController's static instance and daoMaster, so the database is
 * opened fresh for this run's application. It also installs the MediaStore before any song is
 * written.
 */
package app.music.player;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.db.DbController;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.LocalAudioInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.LocalSongs;

/** Which of the device's audio files count as songs, and what LOCAL_AUDIO_INFO changes about them. */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicQueryTest {
    private Context context;

    @Before
    public void mediaStoreAndDatabase() {
        // Both statics are cleared so that getInstance builds a new database, and rows or handles
        // from an earlier test's application are not reused.
        DbController.instance = null;
        DbController.daoMaster = null;
        context = RuntimeEnvironment.getApplication();
        LocalSongs.installMediaStore();
    }

    @Test
    public void listsOnlyTaggedSongsOverOneMinuteAndOver100KbWithTheirFile() throws Exception {
        File song = LocalSongs.write("Road", "Night Drive", "Ana Vale", "Road Songs", 65);
        LocalSongs.write("Road", "Untitled Hum", "   ", "Road Songs", 65); // blank artist
        LocalSongs.write("Road", "One Minute", "Ana Vale", "Road Songs", 60); // 60 000 ms is not over a minute
        LocalSongs.write("Road", "Thin Tape", "Ana Vale", "Road Songs", 90, 1000); // 90 KB
        LocalSongs.write("Home", "Kitchen Radio", "Tom Bay", "Home Tapes", 70);

        List<MusicData> songs = LocalMusicQuery.queryLocalMusic(context, null);
        // Only the two qualifying songs come back, in this order. The blank-artist file, the
        // exactly 60-second file and the 90 KB file are all dropped, so index 1 below is Night
        // Drive.
        assertEquals(List.of("Kitchen Radio", "Night Drive"), titles(songs));
        MusicData night = songs.get(1);
        assertEquals(song.getAbsolutePath(), night.getPlayUri());
        assertEquals(song.getAbsolutePath(), night.getThumbnail());
        assertEquals("Ana Vale", night.getDescription());
        assertEquals("Music/Road/", night.getRelativePath());
        // The 65 seconds written come back as a millisecond string: 65 × 1000 = 65000.
        assertEquals("65000", night.getDurationTime());
        assertEquals(song.length(), night.getSize());
        assertEquals(MusicData.MsicDataType.local_audio, night.getType());

        // the raw selection of an album's songs (as MusicQueryTask passes it)
        long albumId = night.getAlbumId();
        // Reads the album column for Night Drive's id directly from the MediaStore, to confirm
        // which album the filter below targets.
        try (Cursor c = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.ALBUM}, MediaStore.Audio.Media._ID + "=?", new String[]{night.getId()}, null)) {
            c.moveToFirst();
            assertEquals("Road Songs", c.getString(0));
        }
        // The selection text limits the query to Night Drive's album. Kitchen Radio, on Home
        // Tapes, drops out, and the other Road Songs files are still filtered by the song rules.
        assertEquals(List.of("Night Drive"),
                titles(LocalMusicQuery.queryLocalMusic(context, MediaStore.Audio.Media.ALBUM_ID + "=" + albumId)));
    }

    @Test
    public void aStoredTitleRenamesASongAndADeletedOneIsLeftOut() throws Exception {
        LocalSongs.write("Road", "Morning Light", "Ana Vale", "Road Songs", 62);
        LocalSongs.write("Road", "Night Drive", "Ana Vale", "Road Songs", 65);
        LocalSongs.write("Home", "Kitchen Radio", "Tom Bay", "Home Tapes", 70);
        List<MusicData> before = LocalMusicQuery.queryLocalMusic(context, null);
        DbController db = DbController.getInstance();
        // A LOCAL_AUDIO_INFO row keyed by the song id carries the new name. The final list shows
        // that index 1 was Night Drive and index 0 was Kitchen Radio.
        db.localAudioInfoDao.insert(new LocalAudioInfo(before.get(1).getId(), "Night Drive (live)", false));
        db.saveLocalAudio(before.get(0)); // what the delete action of the song menu does

        // The renamed song keeps its place ahead of Morning Light. The saved song is gone entirely
        // rather than shown under its old name.
        assertEquals(List.of("Night Drive (live)", "Morning Light"), titles(LocalMusicQuery.queryLocalMusic(context, null)));
    }

    /**
     * Reduces songs to their titles in order, so whole lists can be compared with one
     * assertEquals.
     */
    private static List<String> titles(List<MusicData> songs) {
        List<String> titles = new ArrayList<>();
        for (MusicData song : songs) {
            titles.add(song.getTitle());
        }
        return titles;
    }
}
