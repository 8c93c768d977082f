/*
 * Hands song lists to PlayManager.setPlaylist and watches ExoPlayer's current media item, along
 * with the manager's index, loadState and playing flag, to check how a stream address is found and
 * which song plays next. Songs from song() carry no play URI, so the manager has to fetch one from
 * the server started in setUp. Songs from fresh() already hold an unexpired address on that server
 * and play at once, which keeps the queue tests synchronous. setUp points ServerOverride.PROPERTY
 * at the server and clears the PlayManager and DbController statics before any test builds them,
 * and await polls while background lookups finish.
 */
package app.music.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import adapter.ServerOverride;

import android.net.Uri;

import androidx.media3.common.MediaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.db.DbController;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.db.CacheFileInfo;
import music.tzh.zzyy.weezer.db.DownloadInfo;
import music.tzh.zzyy.weezer.download.FileUtils;
import music.tzh.zzyy.weezer.ui.MainActivity;
import app.util2.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * Playing songs through PlayManager as the screens hand them over (setPlaylist, as a tapped shelf or list row does):
 * the stream address comes from the stand-in server through MusicApiHelper / ApiTask kind 3 and goes to ExoPlayer;
 * then the queue rules, a failed lookup and the local-file rule.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayManagerTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl());
        // Process statics: drop those left by an earlier test's application.
        PlayManager.instance = null;
        DbController.instance = null;
        DbController.daoMaster = null;
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.stop();
    }

    @Test
    public void aTappedSongIsLookedUpPlayedAndShownInTheMiniBar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayManager manager = PlayManager.getInstance();

        // song() leaves the play URI null, so the first song needs a lookup, and the player has no
        // item until await sees one.
        manager.setPlaylist(0, new ArrayList<>(Arrays.asList(
                song("nhTidal0002", "Salt on the Window"), song("nhTidal0003", "Lighthouse Static"))));
        await(() -> manager.getPlayer().getCurrentMediaItem() != null);

        String uri = playingUri(manager);
        // The address must begin with the server's audio path for the first song's id; anything
        // after that path is allowed.
        assertTrue(uri, uri.startsWith(server.baseUrl() + "/audio/nhTidal0002.wav"));
        // After a successful lookup loadState is 1. The other tests show 2 after a failed lookup
        // and 0 when a local file plays with no lookup.
        assertEquals(1, manager.loadState);
        assertTrue(manager.playing);
        assertTrue(manager.getPlayer().getPlayWhenReady());
        assertEquals("Salt on the Window", activity.binding.playerBar.title.getText().toString());

        // The mini bar's next button shows whether there is a next song.
        assertEquals(R.mipmap.pb_ic_notify_next, shownResId(activity.binding.playerBar.nextButton));
        manager.skipToNext();
        // After moving to the last of the two songs there is no next song, so the button is
        // disabled and shows the off image.
        assertFalse(activity.binding.playerBar.nextButton.isEnabled());
        assertEquals(R.mipmap.pb_ic_notify_next_off, shownResId(activity.binding.playerBar.nextButton));
    }

    /**
     * Reads which resource the ImageView's drawable was created from, using Robolectric's shadow.
     * getCurrent first picks the drawable actually shown when the image is a state list.
     */
    private static int shownResId(android.widget.ImageView view) {
        return org.robolectric.Shadows.shadowOf(view.getDrawable().getCurrent()).getCreatedFromResId();
    }

    @Test
    public void nextAndPreviousStopAtTheEndsInOrderWrapWhenRepeatingAllAndRepeatOneReplays() {
        PlayManager manager = PlayManager.getInstance();
        List<MusicData> songs = Arrays.asList(fresh("a"), fresh("b"), fresh("c"));
        // Starting at index 2, the last of three songs, the player gets Song c's address directly,
        // because fresh songs need no lookup.
        manager.setPlaylist(2, new ArrayList<>(songs));
        assertEquals(songs.get(2).getPlayUri(), playingUri(manager));

        // In order (repeat mode 0): nothing after the last song, previous steps back.
        assertFalse(manager.hasNext());
        // In mode 0, skipToNext at the end does nothing: the index and the media item both stay on
        // Song c.
        manager.skipToNext();
        assertEquals(2, manager.currentIndex);
        assertEquals(songs.get(2).getPlayUri(), playingUri(manager));
        manager.playPrevious();
        assertEquals(1, manager.currentIndex);
        assertEquals(songs.get(1).getPlayUri(), playingUri(manager));

        // The player sheet's loop button steps the mode 0 -> 1 (repeat one) -> 2 (repeat all).
        com.bumptech.glide.c_2.stepRepeatMode();
        // In repeat-one mode autoPlayNext replays index 1 instead of moving on, and marks that
        // song as auto-played.
        manager.autoPlayNext();
        assertEquals(1, manager.currentIndex);
        assertTrue(songs.get(1).isAutoPlay());

        com.bumptech.glide.c_2.stepRepeatMode();
        // In repeat-all mode two skips from index 1 go 1 → 2 → 0, wrapping past the end.
        manager.skipToNext();
        manager.skipToNext();
        assertEquals(0, manager.currentIndex);
        assertEquals(songs.get(0).getPlayUri(), playingUri(manager));
        // Previous from index 0 wraps back to index 2, and currentMusic is the same object as Song
        // c.
        manager.playPrevious();
        assertEquals(2, manager.currentIndex);
        assertEquals(songs.get(2), manager.currentMusic);
    }

    @Test
    public void aSongDeletedBeforeThePlayingOneLeavesItCurrentAndPreviousStepsBackInOrder() {
        PlayManager manager = PlayManager.getInstance();
        List<MusicData> songs = Arrays.asList(fresh("a"), fresh("b"), fresh("c"));
        // Song c, at index 2, is the one playing when Song a is deleted.
        manager.setPlaylist(2, new ArrayList<>(songs));

        // Whatever the deletion does to the list, currentIndex must still point at Song c, and one
        // step back must reach Song b.
        DbController.getInstance().saveLocalAudio(songs.get(0));
        assertEquals(songs.get(2), manager.playlist.get(manager.currentIndex));
        manager.playPrevious();
        assertEquals(songs.get(1).getPlayUri(), playingUri(manager));
    }

    @Test
    public void shufflePlayLeavesTheCallersListAndShuffleOnKeepsTheCurrentSongFirst() {
        PlayManager manager = PlayManager.getInstance();
        List<MusicData> songs = new ArrayList<>();
        for (String id : new String[]{"a", "b", "c", "d", "e", "f"}) {
            songs.add(fresh(id));
        }
        // callers is a separate copy, so the test can check that shufflePlay leaves the list
        // passed in unchanged. The manager's own list must hold the same six songs, starting at
        // index 0.
        List<MusicData> callers = new ArrayList<>(songs);

        manager.shufflePlay(callers);
        assertEquals(songs, callers);
        assertEquals(new HashSet<>(songs), new HashSet<>(manager.playlist));
        assertEquals(0, manager.currentIndex);
        assertEquals(manager.playlist.get(0).getPlayUri(), playingUri(manager));
        assertEquals(1, com.bumptech.glide.c_2.shuffleMode());

        // Playing a list in order clears shuffle; turning it on again keeps the playing song first.
        manager.setPlaylist(3, new ArrayList<>(songs));
        // Playing a list in order turns shuffle off.
        assertEquals(0, com.bumptech.glide.c_2.shuffleMode());
        // With Song d playing at index 3, turning shuffle on moves Song d to index 0 and keeps the
        // same six songs in any order.
        com.bumptech.glide.c_2.toggleShuffle();
        assertEquals(1, com.bumptech.glide.c_2.shuffleMode());
        assertEquals(0, manager.currentIndex);
        assertEquals(songs.get(3), manager.playlist.get(0));
        assertEquals(new HashSet<>(songs), new HashSet<>(manager.playlist));
    }

    @Test
    public void anExpiredStreamAddressIsFetchedAgainAndKeptWithItsLifetime() {
        PlayManager manager = PlayManager.getInstance();
        MusicData song = song("nhTidal0003", "Lighthouse Static");
        song.setPlayUri("http://127.0.0.1:9/old.wav");
        // A fetch time two hours back (7 200 000 ms) with a one-hour lifetime (3 600 000 ms)
        // leaves the address an hour past its expiry. setPlaylist must therefore fetch a new
        // address instead of playing old.wav.
        song.setPlayUrlGetTime(System.currentTimeMillis() - 7200_000L);
        song.setExpireTimeInmileseconds(3600_000L);

        manager.setPlaylist(0, new ArrayList<>(Arrays.asList(song)));
        // Right after setPlaylist the player has no item, because the expired address is not
        // handed over while the new one is fetched.
        assertNull(manager.getPlayer().getCurrentMediaItem());
        await(() -> manager.getPlayer().getCurrentMediaItem() != null);

        assertTrue(playingUri(manager).startsWith(server.baseUrl() + "/audio/nhTidal0003.wav"));
        // The fetched address is written back into the song, and with its new fetch time it no
        // longer counts as expired.
        assertEquals(playingUri(manager), song.getPlayUri());
        assertFalse(PlayManager.isUrlExpired(song));
    }

    @Test
    public void aSongTheServerCannotStreamIsNotPlayed() {
        PlayManager manager = PlayManager.getInstance();
        MusicData missing = song("gone0000001", "Gone");

        manager.setPlaylist(0, new ArrayList<>(Arrays.asList(missing)));
        // loadState 2 marks the failed lookup. No item reaches the player, the play URI stays
        // empty, and the song remains the current one.
        await(() -> manager.loadState == 2);

        assertNull(manager.getPlayer().getCurrentMediaItem());
        assertTrue(StringUtils.isNullOrEmpty(missing.getPlayUri()));
        assertEquals(missing, manager.currentMusic);
    }

    @Test
    public void downloadedAndCachedSongsPlayFromTheirFilesWithoutALookup() throws Exception {
        PlayManager manager = PlayManager.getInstance();
        DbController db = DbController.getInstance();
        MusicData downloaded = song("localDl0001", "Downloaded");
        MusicData cached = song("localCa0001", "Cached");

        // The download file is named by the md5 of the song id inside the download folder, and its
        // DownloadInfo row stores that path.
        File download = new File(FileUtils.getDownloadFilePath(StringUtils.md5(downloaded.getId())));
        write(download);
        db.saveDownload(new DownloadInfo(null, 0L, downloaded.getId(), downloaded.getTitle(), "", "", 0L,
                download.getPath(), "0:08", 64L, System.currentTimeMillis(), 2, "", 64L, 100));
        // A finished cache row without a path plays the cache file named by the id's md5.
        File cache = new File(FileUtils.getCacheFilePath(StringUtils.md5(cached.getId())));
        write(cache);
        db.cacheFileInfoDao.save(new CacheFileInfo(null, 0L, cached.getId(), cached.getTitle(), "", "", 0L, "", "0:08", 64L, 0L, 2));

        manager.setPlaylist(0, new ArrayList<>(Arrays.asList(downloaded, cached)));
        // Both songs play from their file paths with no lookup, the first at once and the second
        // after skipToNext, so loadState stays 0.
        assertEquals(download.getPath(), playingUri(manager));
        manager.skipToNext();
        assertEquals(cache.getPath(), playingUri(manager));
        assertEquals(0, manager.loadState);
    }

    /**
     * Has no play URI, so playing this song needs a lookup.
     */
    private static MusicData song(String id, String title) {
        return new MusicData(id, title, "Nova Harbor", null, null);
    }

    /** A song whose stream address was fetched a moment ago and is good for an hour. */
    private MusicData fresh(String id) {
        MusicData song = song("fresh" + id, "Song " + id);
        song.setPlayUri(server.baseUrl() + "/audio/fresh" + id + ".wav");
        song.setPlayUrlGetTime(System.currentTimeMillis());
        song.setExpireTimeInmileseconds(3600_000L);
        return song;
    }

    /**
     * Fails with a readable message instead of a NullPointerException when nothing is loaded, and
     * otherwise returns the loaded item's URI as text.
     */
    private static String playingUri(PlayManager manager) {
        MediaItem item = manager.getPlayer().getCurrentMediaItem();
        assertTrue("the player has no media item", item != null && item.localConfiguration != null);
        Uri uri = item.localConfiguration.uri;
        return uri.toString();
    }

    /**
     * Creates any missing parent folders, then writes 64 bytes so the file exists with a nonzero
     * size.
     */
    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[64]);
        }
    }

    /** Lets the app's background threads and the main looper run until done() holds (at most 20 s). */
    private static void await(BooleanSupplier done) {
        // Each round sleeps 20 ms and then runs main-looper work due within those 20 ms. The 20
        // 000 ms limit allows about 1000 rounds.
        for (int waited = 0; !done.getAsBoolean(); waited += 20) {
            assertTrue("timed out", waited < 20_000);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }
}
