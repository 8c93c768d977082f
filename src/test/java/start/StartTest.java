package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;

import java.time.Duration;
import java.util.List;

import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.acti.SplashActi;
import music.tzh.zzyy.weezer.verify.VerifyActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The start as its users see it: from the launcher through the splash to the screen its rules choose. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("weezer.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so that test classes run later in the same JVM don't pick up this server's
        // address.
        System.clearProperty("weezer.server");
        server.stop();
    }

    @Test
    public void firstStartOfAnOrganicUserOpensVerifyMode() throws Exception {
        List<Activity> screens = AppStarter.start(2, Duration.ofSeconds(15));
        assertEquals(SplashActi.class, screens.get(0).getClass());
        assertEquals(VerifyActivity.class, screens.get(screens.size() - 1).getClass());
    }

    @Test
    public void startWithClockModeOffOpensTheMainScreenWithTheHomeShelvesAndNoDialog() throws Exception {
        // commit() writes synchronously, so the preference is stored before the splash reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("is_clock_mode", false).commit();
        List<Activity> screens = AppStarter.start(2, Duration.ofSeconds(15));
        Activity last = screens.get(screens.size() - 1);
        assertEquals(MainActivity.class, last.getClass());
        List<String> texts = AppStarter.visibleTexts(last);
        // The whole text list is the failure message, so a miss shows what the screen did display.
        assertTrue(texts.toString(), texts.contains("Albums for you"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog gives null when no dialog was created in this test; a created one passes
        // only if it is no longer showing.
        assertTrue("a dialog over the home", dialog == null || !dialog.isShowing());
    }
}
