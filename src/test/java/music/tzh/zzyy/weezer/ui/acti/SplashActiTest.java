package music.tzh.zzyy.weezer.ui.acti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.time.Duration;
import java.util.List;

import app.music.parser.MusicDetailParser;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.verify.VerifyActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import start.AppStarter;

/**
 * The splash's rules on the preferences it keeps (start count, first open time) and the campaign flag the install
 * referrer saves, read against the remote config's organic_user_start_count (1 in the bundled defaults).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActiTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and baseUrl reports the one it chose.
        server = StandInServer.start(0);
        System.setProperty("weezer.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before the server stops, so later classes never see an address
        // where nothing listens.
        System.clearProperty("weezer.server");
        server.stop();
    }

    private static Activity lastScreen() throws Exception {
        // At most two screens, each waited on for up to 15 s; the last one built is the screen the
        // start ended on.
        List<Activity> screens = AppStarter.start(2, Duration.ofSeconds(15));
        return screens.get(screens.size() - 1);
    }

    @Test
    public void aCampaignUserGoesStraightToTheMainScreen() throws Exception {
        // The flag must be saved before the launch so that the splash reads it on its first start.
        MusicDetailParser.saveCampaignUser();
        assertEquals(MainActivity.class, lastScreen().getClass());
    }

    @Test
    public void anOrganicUserPassesTheVerifyScreensOnceTheStartCountIsPastTheRemoteLimit() throws Exception {
        long before = System.currentTimeMillis();
        // On the first start the count becomes 1, which is not past the limit of 1, so the start
        // stops at the verify screen.
        assertEquals(VerifyActivity.class, lastScreen().getClass());
        assertEquals(1, MusicDetailParser.getInstallCount());
        long firstOpen = MusicDetailParser.getFirstOpenTime();
        assertTrue(firstOpen >= before);

        // A second start in the same run raises the count to 2, past the limit, so it reaches the
        // main screen while the first open time stays as first stored.
        assertEquals(MainActivity.class, lastScreen().getClass());
        assertEquals(2, MusicDetailParser.getInstallCount());
        assertEquals(firstOpen, MusicDetailParser.getFirstOpenTime());
    }
}
