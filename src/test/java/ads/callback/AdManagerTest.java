package ads.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.ads.core.AdDispatcher;
import app.music.player.PurchaseManager;
import binding.ListBinding;
import music.tzh.zzyy.weezer.ui.MainActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import start.AppStarter;
import start.MainScreen;
import start.RemoteConfigValues;

/**
 * The ads job: the splash requests the play interstitial, PriorityAdLoader tries the configured ad sources in
 * priority order through the SDK stand-ins, and AdManager shows the loaded ad and reports it shown and closed back
 * to the screen that asked for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private static final Duration WAIT = Duration.ofSeconds(10);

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

    @Before
    public void freshAdState() {
        // The app keeps these in statics, which outlive one test's application.
        AdManager.instance = null;
        AdDispatcher.primaryInstance = null;
        PurchaseManager.instance = null;
        PurchaseManager.billingClient = null;
        ListBinding.getInstance().refresh();
        prefs().edit().putBoolean("is_clock_mode", false).commit();
    }

    @Test
    public void playAdLoadsFromTheHighestWeightSourceAndIsReportedShownAndClosed() throws Exception {
        storeAdConfig("{\"adsource\":\"admob\",\"adtype\":\"interstitial\",\"placementid\":\"ca-app-pub-play\",\"adweight\":1},"
                + "{\"adsource\":\"max\",\"adtype\":\"interstitial\",\"placementid\":\"max-play\",\"adweight\":9}");
        startApp();
        PriorityAdLoader loader = loadedPlayAd();
        assertEquals("max", loader.currentConfig.title);

        Callbacks screen = new Callbacks();
        AdManager.getInstance().showPlayAd("play_interstitial_ad", screen);
        MainScreen.idle(Duration.ofMillis(300));
        Dialog ad = shownAd();
        assertNotNull("no ad was shown", ad);
        assertTrue(screen.shown);
        assertFalse(screen.closed);

        ad.dismiss(); // the user leaves the ad
        MainScreen.idle(Duration.ofMillis(300));
        assertTrue(screen.closed);
        assertFalse(screen.failed);
        assertFalse(AdManager.getInstance().adShowing);
    }

    @Test
    public void aSourceWithoutPlacementIsSkippedForTheNextOne() throws Exception {
        storeAdConfig("{\"adsource\":\"admob\",\"adtype\":\"interstitial\",\"placementid\":\"ca-app-pub-play\",\"adweight\":1},"
                + "{\"adsource\":\"max\",\"adtype\":\"interstitial\",\"placementid\":\"\",\"adweight\":9}");
        startApp();
        assertEquals("admob", loadedPlayAd().currentConfig.title);
    }

    @Test
    public void premiumUsersAreNeitherLoadedNorShownAds() throws Exception {
        storeAdConfig("{\"adsource\":\"max\",\"adtype\":\"interstitial\",\"placementid\":\"max-play\",\"adweight\":9}");
        prefs().edit().putBoolean("sp_purcharse_vip", true).commit();
        startApp();
        MainScreen.idle(Duration.ofSeconds(1));
        PriorityAdLoader loader = AdManager.getInstance().playAdLoader;
        assertFalse(loader.isLoaded || loader.isLoading);

        Callbacks screen = new Callbacks();
        AdManager.getInstance().showPlayAd("play_interstitial_ad", screen);
        MainScreen.idle(Duration.ofMillis(300));
        assertTrue(screen.failed);
        assertFalse(screen.shown);
        assertNull(shownAd());
    }

    /** The ad config as the app stores it from the remote config (sp_ad_config): the play slot's sources and no spacing. */
    private static void storeAdConfig(String playSources) {
        prefs().edit().putString("sp_ad_config", "{\"showCount\":50,\"sameInterval\":0,\"openivtime\":0,"
                + "\"differentInterval\":0,\"mixIVbehavior\":[" + playSources + "]}").commit();
    }

    private static void startApp() throws Exception {
        RemoteConfigValues.set(Collections.emptyMap());
        List<Activity> screens = AppStarter.start(2, Duration.ofSeconds(15));
        assertEquals(MainActivity.class, screens.get(screens.size() - 1).getClass());
    }

    private static PriorityAdLoader loadedPlayAd() {
        assertTrue("the play ad did not load", MainScreen.waitFor(() -> {
            PriorityAdLoader loader = AdManager.getInstance().playAdLoader;
            return loader != null && loader.isLoaded;
        }, WAIT));
        return AdManager.getInstance().playAdLoader;
    }

    /** The ad SDK's full-screen placeholder ("Ad") showing over the app, or null. */
    private static Dialog shownAd() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && MainScreen.shownText(dialog.getWindow().getDecorView(), "Ad") != null) {
                return dialog;
            }
        }
        return null;
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** What the screen that asked for the ad is told. */
    private static final class Callbacks extends AdCallbacks {
        boolean shown, closed, failed;

        @Override
        public void onShown() {
            shown = true;
        }

        @Override
        public void onClosed() {
            closed = true;
        }

        @Override
        public void onPlayFailed(Object o) {
            failed = true;
        }
    }
}
