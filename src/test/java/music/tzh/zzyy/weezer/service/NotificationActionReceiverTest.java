/*
 * Tests the media notification shown by the playback service and the receiver behind its buttons.
 * setUp clears the player, notification and database singletons and marks the user verified, and
 * tearDown restores the old flag. The first test presses each button of the first notification
 * through its pending intent and checks the player state and the like record in PlayManager and
 * the database. The second test starts the main activity and then the verify activity, and checks
 * that the rebuilt notification changes its number of buttons and the screen it opens.
 */
package music.tzh.zzyy.weezer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adapter.ServerOverride;
import app.ads2.MusicNotificationManager;
import app.db.DbController;
import app.music.player.PlayManager;
import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.verify.VerifyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/**
 * The playback service's media notification (a verified user's: like, previous, play/pause, next): each button's
 * broadcast reaches NotificationActionReceiver, which does what it names through PlayManager, and the notification
 * is rebuilt with the new state.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActionReceiverTest {

    /**
     * isVerified is static, so its previous value is kept here and restored after each test.
     */
    private boolean wasVerified;

    @Before
    public void setUp() {
        PlayManager.instance = null;
        MusicNotificationManager.instance = null;
        DbController.instance = null;
        DbController.daoMaster = null;
        wasVerified = MainApplication.isVerified;
        MainApplication.isVerified = true;
    }

    @After
    public void tearDown() {
        MainApplication.isVerified = wasVerified;
    }

    @Test
    public void notificationButtonsSkipPauseAndLikeTheCurrentSong() throws Exception {
        PlayManager manager = PlayManager.getInstance();
        List<MusicData> songs = Arrays.asList(fresh("a"), fresh("b"), fresh("c"));
        // Starting at index 1 makes "Song b" the current song.
        manager.setPlaylist(1, new ArrayList<>(songs));
        // Creating the service posts its foreground notification.
        LocalService service = Robolectric.buildService(LocalService.class).create().get();

        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals("Song b", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Four buttons: 0 like, 1 previous, 2 play/pause, 3 next.
        assertEquals(4, shown.actions.length);

        // Every press uses the first notification's buttons; later notifications are read only to
        // check the state they show.
        press(shown, 3); // next
        assertEquals(songs.get(2), manager.currentMusic);
        assertEquals("Song c", lastNotification(service).extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        press(shown, 1); // previous
        assertEquals(songs.get(1), manager.currentMusic);

        press(shown, 2); // play / pause
        assertFalse(manager.playing);
        assertFalse(manager.getPlayer().getPlayWhenReady());
        press(shown, 2);
        assertTrue(manager.playing);

        // The icon resource for an unliked song, compared against the icon after each like press.
        int unliked = shown.actions[0].getIcon().getResId();
        press(shown, 0); // like
        assertNotNull(DbController.getInstance().getMyLikeInfo(songs.get(1)));
        assertTrue(songs.get(1).isCollect());
        assertTrue(unliked != lastNotification(service).actions[0].getIcon().getResId());
        // A second press of like removes the record and restores the unliked icon.
        press(shown, 0); // like again takes it back
        assertNull(DbController.getInstance().getMyLikeInfo(songs.get(1)));
        assertEquals(unliked, lastNotification(service).actions[0].getIcon().getResId());
    }

    @Test
    public void theMainAppsNotificationHasLikeAndOpensTheMainScreenVerifyModesHasNeither() throws Exception {
        StandInServer server = StandInServer.start(0);
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl());
        try {
            // Running the main activity puts the notification in the main app's mode.
            Robolectric.buildActivity(MainActivity.class).setup(); // the main app runs
            PlayManager.getInstance().setPlaylist(0, new ArrayList<>(Arrays.asList(fresh("a"))));
            LocalService service = Robolectric.buildService(LocalService.class).create().get();
            Notification shown = lastNotification(service);
            assertEquals(4, shown.actions.length);
            assertEquals("Like", shown.actions[0].title.toString());
            assertEquals(MainActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

            Robolectric.buildActivity(VerifyActivity.class).create(); // verify mode runs
            // A new playlist makes the service rebuild the notification in verify mode, where like
            // is not offered.
            PlayManager.getInstance().setPlaylist(0, new ArrayList<>(Arrays.asList(fresh("a"))));
            shown = lastNotification(service);
            assertEquals(3, shown.actions.length);
            assertEquals(VerifyActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        } finally {
            System.clearProperty(ServerOverride.PROPERTY);
            server.stop();
        }
    }

    private static void press(Notification notification, int action) throws Exception {
        notification.actions[action].actionIntent.send();
        // Runs the main looper so the broadcast is delivered and handled before the caller checks
        // the result.
        ShadowLooper.idleMainLooper();
    }

    private static Notification lastNotification(LocalService service) {
        return shadowOf(service).getLastForegroundNotification();
    }

    private static MusicData fresh(String id) {
        // Port 9 on the loopback address is used only as an address; the fresh fetch time and
        // one-hour expiry mean no server lookup is needed.
        MusicData song = new MusicData("fresh" + id, "Song " + id, "Nova Harbor", null, "http://127.0.0.1:9/fresh" + id + ".wav");
        song.setPlayUrlGetTime(System.currentTimeMillis());
        song.setExpireTimeInmileseconds(3600_000L);
        return song;
    }
}
