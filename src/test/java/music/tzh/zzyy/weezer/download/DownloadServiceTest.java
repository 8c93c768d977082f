/*
 * Runs downloads through the real service, the same way the song menu starts them. The app sends a
 * start intent, startRequestedService runs DownloadService with that intent, and await polls the
 * DOWNLOAD_INFO row while letting the main looper run. setUp clears the static database, player
 * and queue singletons so that no test sees another test's rows or queued songs. The tests cover a
 * normal download, a failed one followed by the next song in the queue, removing a queued song,
 * reusing a finished cache, and caching the song after the one that is playing.
 */
package music.tzh.zzyy.weezer.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapter.ServerOverride;

import android.app.Application;
import android.content.Intent;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.db.DbController;
import app.music.player.PlayManager;
import app.music.task.DownloadUtils;
import app.util2.StringUtils;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.DownloadInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * Downloads as the song menu starts them (DownloadUtils.startDownload → DownloadService "Action_Download"): the
 * stream address is fetched from the stand-in server, the file is written under the download folder and the
 * DOWNLOAD_INFO row ends finished; a song that can't be streamed ends failed and the queue goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl());
        // Static singletons stay alive between tests in the same process, so they are nulled here
        // to force fresh instances.
        DbController.instance = null;
        DbController.daoMaster = null;
        PlayManager.instance = null;
        // A song left in the queue by an earlier test would otherwise run ahead of this test's
        // songs.
        DownloadService.downloadQueue.clear();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    @Test
    public void aDownloadFetchesTheStreamAndKeepsTheFileWithAFinishedRow() {
        MusicData song = new MusicData("nhTidal0001", "Harbor Lights", "Nova Harbor", null, null);

        DownloadUtils.startDownload(app, song);
        DownloadService service = startRequestedService();
        // Status 2 means finished and -1 means failed; status returns MIN_VALUE until a row
        // exists.
        await(() -> status(song) == 2);

        // The file is named by the md5 of the song id, the same name the service uses.
        File file = new File(FileUtils.getDownloadFilePath(StringUtils.md5(song.getId())));
        DownloadInfo row = DbController.getInstance().getDownloadInfo(song);
        assertEquals(file.getPath(), row.playUri);
        assertEquals(44 + 8000 * 8, file.length());
        assertTrue(DownloadUtils.isDownloadedFile(song));
        // The flag is cleared once the queue has no more work.
        assertFalse(service.downloading);
    }

    @Test
    public void aSongWithoutAStreamFailsAndTheNextQueuedOneStillDownloads() {
        MusicData missing = new MusicData("gone0000001", "Gone", "Nobody", null, null);
        MusicData song = new MusicData("nhTidal0002", "Salt on the Window", "Nova Harbor", null, null);

        DownloadUtils.startDownload(app, missing);
        DownloadService service = startRequestedService();
        // Called on the service directly, so this song joins the queue behind the song already
        // downloading.
        service.startDownload(song); // queued behind the first
        // Waiting only for the second song is enough, because it starts only after the first song
        // has ended.
        await(() -> status(song) == 2);

        assertEquals(-1, status(missing));
        assertFalse(DownloadUtils.isDownloadedFile(missing));
        assertTrue(DownloadUtils.isDownloadedFile(song));
    }

    @Test
    public void removingAQueuedSongLeavesTheRunningDownloadAndTheNextOneWaitsForIt() {
        MusicData first = new MusicData("nhTidal0001", "Harbor Lights", "Nova Harbor", null, null);
        MusicData removed = new MusicData("nhTidal0002", "Salt on the Window", "Nova Harbor", null, null);
        MusicData next = new MusicData("nhTidal0003", "Lighthouse Static", "Nova Harbor", null, null);

        DownloadUtils.startDownload(app, first);
        DownloadService service = startRequestedService();
        service.startDownload(removed);
        DownloadUtils.removeDownloadTask(removed); // the song menu's remove while the first still downloads
        // Robolectric records the intent that the removal started but does not deliver it, so it
        // is passed to the running service by hand as start id 2.
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 2);
        service.startDownload(next);
        // Removing a queued song must not replace the download that is already running.
        assertEquals(first.getId(), service.currentData.getId());
        await(() -> status(first) == 2 && status(next) == 2);
        assertFalse(DownloadUtils.isDownloadedFile(removed));
    }

    @Test
    public void aFinishedCacheBecomesTheDownloadWithoutAnotherTransfer() throws Exception {
        // Not in the stand-in's catalog: a transfer would fail, only the cached copy can finish it.
        MusicData song = new MusicData("cachedOnly01", "Cached", "Nova Harbor", null, null);
        File cache = new File(FileUtils.getCacheFilePath(StringUtils.md5(song.getId())));
        cache.getParentFile().mkdirs();
        java.nio.file.Files.write(cache.toPath(), new byte[]{1, 2, 3, 4, 5});
        // A finished cache row for the song with a size of 5, matching the five bytes written
        // above.
        DbController.getInstance().cacheFileInfoDao.save(new music.tzh.zzyy.weezer.db.CacheFileInfo(
                null, 0L, song.getId(), song.getTitle(), "", "", 0L, "", "0:05", 5L, 0L, 2));

        DownloadUtils.startDownload(app, song);
        startRequestedService();
        // The row is already finished as soon as the command returns, while the file copy may
        // still be running; the next lines wait for the copy.
        assertEquals(2, status(song));
        File file = new File(FileUtils.getDownloadFilePath(StringUtils.md5(song.getId())));
        await(file::exists);

        assertEquals(5L, (long) DbController.getInstance().getDownloadInfo(song).size);
        assertTrue(DownloadUtils.isDownloadedFile(song));
        // The file can exist before the copy is complete, so this waits for the full five bytes.
        await(() -> file.length() == 5);
    }

    @Test
    public void theSongAfterThePlayingOneIsCachedAndThenPlayedFromTheCache() {
        PlayManager manager = PlayManager.getInstance();
        // The play address already has a fetch time and a one-hour expiry, so playing it needs no
        // address lookup.
        MusicData playing = new MusicData("freshA", "Song a", "Nova Harbor", null, "http://127.0.0.1:9/freshA.wav");
        playing.setPlayUrlGetTime(System.currentTimeMillis());
        playing.setExpireTimeInmileseconds(3600_000L);
        MusicData next = new MusicData("nhFerry0001", "Last Ferry Home", "Nova Harbor", null, null);
        manager.setPlaylist(0, new java.util.ArrayList<>(java.util.Arrays.asList(playing, next)));

        manager.startCacheNext(); // as the player does once the playing song has loaded
        Intent cache = null;
        // Drains every service start the player made and keeps the last Action_Cache intent.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if ("Action_Cache".equals(started.getAction())) {
                cache = started;
            }
        }
        assertTrue("no cache request", cache != null);
        // Runs the cache request as the service would receive it.
        Robolectric.buildService(DownloadService.class, cache).create().startCommand(0, 1);
        await(() -> DownloadUtils.isCached(next));

        File file = new File(FileUtils.getCacheFilePath(StringUtils.md5(next.getId())));
        // A cached copy has the same length as a downloaded one.
        assertEquals(44 + 8000 * 8, file.length());
        manager.skipToNext();
        // After skipping, the player must read the local cache file instead of the network.
        assertEquals(file.getPath(), manager.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
    }

    /** Runs the service the app asked for, with the intent it sent. */
    private DownloadService startRequestedService() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("Action_Download", started.getAction());
        // Builds the service, creates it, delivers the intent with flags 0 and start id 1, and
        // returns the instance so tests can queue more songs on it.
        return Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1).get();
    }

    private static int status(MusicData song) {
        DownloadInfo row = DbController.getInstance().getDownloadInfo(song);
        // MIN_VALUE stands for "no row yet" and cannot be confused with 2 or -1.
        return row == null ? Integer.MIN_VALUE : row.status;
    }

    private static void await(BooleanSupplier done) {
        // Polls every 20 ms and fails after 20 s, which is 1000 polls.
        for (int waited = 0; !done.getAsBoolean(); waited += 20) {
            assertTrue("timed out", waited < 20_000);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Runs main-looper tasks posted from background threads, since work like status
            // updates can wait on them.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }
}
