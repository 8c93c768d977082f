/*
 * Robolectric tests of RemoteConfigHelper. The server runs once for the class. Before and after
 * each test, the helper, the ad dispatcher and the FirebaseRemoteConfig singleton are cleared, so
 * each test builds them anew. Fetched values are installed with setDefaultsAsync, and then
 * fetchRemoteConfig reads and applies them. The last test posts the search notification, applies
 * its RemoteViews, clicks the search box, and follows the intent that this starts into
 * MainActivity.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.ads.core.AdDispatcher;
import app.music.parser.MusicDetailParser;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.ui.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import start.MainScreen;

/**
 * The remote config as the app reads it (defaults from res/xml/remote_config_default.xml until a fetch; the fetch
 * SplashActi starts applies the ad config), and the search notification RemoteConfigHelper posts.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHelperTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("weezer.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("weezer.server");
        server.stop();
    }

    /** Each test starts as a fresh app process: no remote config set up yet, no ad limits read yet. */
    @Before
    public void freshProcess() throws Exception {
        // Runs the same clearing as the @After method, so a test starts clean even if an earlier
        // class left singletons set.
        forgetConfig();
    }

    /** Later tests in this JVM must not see the values set here. */
    @After
    public void forgetConfig() throws Exception {
        RemoteConfigHelper.instance = null;
        AdDispatcher.primaryInstance = null;
        // The library's private static field is cleared through reflection; if that field were
        // missing, getDeclaredField would throw and fail every test.
        Field firebase = FirebaseRemoteConfig.class.getDeclaredField("instance");
        firebase.setAccessible(true);
        firebase.set(null, null);
    }

    @Test
    public void beforeAnyFetchTheGettersAnswerTheBundledDefaults() {
        RemoteConfigHelper config = RemoteConfigHelper.getInstance();
        // Unset keys would give 0 and "" (and "" makes getFirstShowSubStrategy throw), so these come from the XML.
        assertEquals(1f, config.getOrganicUserStartCount(), 0f);
        assertEquals(0, config.getFirstShowSubStrategy());
        assertFalse(config.isShowPurchase());
    }

    @Test
    public void aFetchedAdConfigBecomesTheAdLimitsAndABadOneKeepsThem() {
        RemoteConfigHelper config = RemoteConfigHelper.getInstance();
        // The helper's source field is cast to the Firebase instance, so values can be set on it
        // directly.
        FirebaseRemoteConfig remote = (FirebaseRemoteConfig) config.source;
        AdDispatcher limits = AdDispatcher.getPrimaryInstance();
        // Before any fetch, the dispatcher reports a show count of 50.
        assertEquals(50, limits.getShowCount());

        String adConfig = "{\"showCount\":7,\"sameInterval\":90}";
        remote.setDefaultsAsync(serverValues(adConfig));
        config.fetchRemoteConfig();
        // The Base64 value is decoded and kept as the raw JSON text.
        assertEquals(adConfig, MusicDetailParser.getAdConfigJson());
        // Both limits come from the fetched JSON: showCount 7 and sameInterval 90.
        assertEquals(7, limits.getShowCount());
        assertEquals(90, limits.getSameInterval());

        // A config that is not JSON is stored but not applied: the limits in force stay.
        remote.setDefaultsAsync(serverValues("not json"));
        // Fetching a value that is not JSON leaves 7 and 90 in force.
        config.fetchRemoteConfig();
        assertEquals(7, limits.getShowCount());
        assertEquals(90, limits.getSameInterval());
    }

    @Test
    public void theSearchNotificationStaysAndItsSearchBoxOpensTheSearchPage() {
        Application app = RuntimeEnvironment.getApplication();
        // Set while Robolectric created the application for this test.
        assertTrue(MainApplication.isInit);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // No first-commit code calls showSearchNotification; the helper carries the manager in extra, as the method reads it.
        new RemoteConfigHelper(1, manager, null).showSearchNotification(app);

        // The notification is looked up under id 3726.
        Notification notification = shadowOf(manager).getNotification(3726);
        assertNotNull(notification);
        // Masking with both flags checks only these two bits; other flags may also be set.
        int kept = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
        assertEquals(kept, notification.flags & kept);
        RemoteViews views = notification.contentView;
        assertEquals(R.layout.notification_search, views.getLayoutId());

        // Applying the RemoteViews into a real view tree makes performClick fire the click intent
        // bound to the search box.
        View shown = views.apply(app, new FrameLayout(app));
        shown.findViewById(R.id.layout_search).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("jump_to_search_fragment", false));

        // Opening MainActivity with that intent, then idling 500 ms, must leave a fragment tagged
        // "SearchFragment".
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        MainScreen.idle(Duration.ofMillis(500));
        assertNotNull(MainScreen.fragment(activity, "SearchFragment"));
    }

    /** What the remote config server would hold: the ad config as Base64 (NO_WRAP), beside the bundled defaults. */
    private static Map<String, Object> serverValues(String adConfigJson) {
        // The two default keys are given as strings, and the ad config goes under
        // "ab_config_android_new".
        Map<String, Object> values = new HashMap<>();
        values.put("organic_user_start_count", "1");
        values.put("first_show_sub_strategy", "0");
        values.put("ab_config_android_new",
                Base64.encodeToString(adConfigJson.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        return values;
    }
}
