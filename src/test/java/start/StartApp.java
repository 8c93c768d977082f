package start;

import android.app.Activity;
import android.preference.PreferenceManager;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The README's start command (run only when named: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false):
 * starts the stand-in server, points the app at it (weezer.server), starts the app from its launcher and prints
 * each screen reached, its class and its visible texts. The device has three songs (LocalSongs: WAV files under
 * external storage, the media store stand-in stubs/mediastore, audio access granted). -Dstart.clockMode=false starts
 * as a returning user (preference is_clock_mode false).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(Integer.getInteger("start.port", 0));
        System.setProperty("weezer.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        if ("false".equals(System.getProperty("start.clockMode"))) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                    .edit().putBoolean("is_clock_mode", false).commit();
        }
        LocalSongs.write("Road", "Morning Light", "Ana Vale", "Road Songs", 62);
        LocalSongs.write("Road", "Night Drive", "Ana Vale", "Road Songs", 65);
        LocalSongs.write("Home", "Kitchen Radio", "Tom Bay", "Home Tapes", 70);
        LocalSongs.installMediaStore();
        System.out.println("== stand-in server at " + server.baseUrl());
        for (Activity screen : AppStarter.start(4, Duration.ofSeconds(Long.getLong("start.seconds", 15)))) {
            System.out.println("== screen " + screen.getClass().getName());
            for (String text : AppStarter.visibleTexts(screen)) {
                System.out.println("   " + text);
            }
        }
    }
}
