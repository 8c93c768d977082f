/*
 * Robolectric tests of ad loading and showing. One local server runs for the whole class and its
 * address is published as the "weezer.server" system property. Before each test, the static ad,
 * billing and list state is reset and clock mode is turned off in the default preferences. Each
 * test writes an ad config into "sp_ad_config" before the app starts, starts the app, then polls
 * the loader's isLoaded and isLoading flags and looks for a shown dialog that contains the text
 * "Ad". Screen callbacks are recorded in flags on a Callbacks subclass, which the tests then
 * assert on.
 */
package ads.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.ads.core.AdDispatcher;
import app.db.DbController;
import music.tzh.zzyy.weezer.db.PlaylistInfo;
import app.music.player.PurchaseManager;
import binding.ListBinding;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.bean.keep.MusicData;
import music.tzh.zzyy.weezer.ui.MainActivity;
import music.tzh.zzyy.weezer.ui.acti.SplashActi;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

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
    /**
     * Upper bound for each poll in MainScreen.waitFor; the poll ends earlier once its condition is
     * true.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port, so baseUrl is only known after start.
        server = StandInServer.start(0);
        System.setProperty("weezer.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before the server stops, so no later class is left with the
        // address of a stopped server.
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
        // Refreshed so list state from an earlier test does not carry over into this one.
        ListBinding.getInstance().refresh();
        // commit writes synchronously, so the value is in place before the app reads it.
        prefs().edit().putBoolean("is_clock_mode", false).commit();
    }

    @Test
    public void playAdLoadsFromTheHighestWeightSourceAndIsReportedShownAndClosed() throws Exception {
        // Two interstitial sources for the play slot with weights 1 and 9. The test expects the
        // loaded ad to come from "max", the source with weight 9.
        storeAdConfig("{\"adsource\":\"admob\",\"adtype\":\"interstitial\",\"placementid\":\"ca-app-pub-play\",\"adweight\":1},"
                + "{\"adsource\":\"max\",\"adtype\":\"interstitial\",\"placementid\":\"max-play\",\"adweight\":9}");
        startApp();
        PriorityAdLoader loader = loadedPlayAd();
        assertEquals("max", loader.currentConfig.title);

        Callbacks screen = new Callbacks();
        AdManager.getInstance().showPlayAd("play_interstitial_ad", screen);
        // Lets the main looper run for 300 ms so that showing the ad and its callbacks can happen
        // before the assertions.
        MainScreen.idle(Duration.ofMillis(300));
        Dialog ad = shownAd();
        assertNotNull("no ad was shown", ad);
        assertTrue(screen.shown);
        assertFalse(screen.closed);

        ad.dismiss(); // the user leaves the ad
        MainScreen.idle(Duration.ofMillis(300));
        assertTrue(screen.closed);
        assertFalse(screen.failed);
        // Once the ad is closed, the manager no longer counts an ad as showing, so a later
        // showPlayAd is not blocked.
        assertFalse(AdManager.getInstance().adShowing);
    }

    @Test
    public void aSourceWithoutPlacementIsSkippedForTheNextOne() throws Exception {
        // Here "max" still has the higher weight but an empty placement id, so loading passes to
        // "admob".
        storeAdConfig("{\"adsource\":\"admob\",\"adtype\":\"interstitial\",\"placementid\":\"ca-app-pub-play\",\"adweight\":1},"
                + "{\"adsource\":\"max\",\"adtype\":\"interstitial\",\"placementid\":\"\",\"adweight\":9}");
        startApp();
        assertEquals("admob", loadedPlayAd().currentConfig.title);
    }

    @Test
    public void aSlotWhoseOnlySourceIsSkippedStopsLoadingSoItCanLoadAgain() throws Exception {
        storeAdConfig("{\"adsource\":\"max\",\"adtype\":\"interstitial\",\"placementid\":\"\",\"adweight\":9}");
        startApp();
        // Gives a load one second to start; after that the loader must be neither loading nor
        // loaded, which leaves it free to start again later.
        MainScreen.idle(Duration.ofSeconds(1));
        PriorityAdLoader loader = AdManager.getInstance().playAdLoader;
        assertFalse(loader.isLoaded || loader.isLoading);
    }

    @Test
    public void premiumUsersAreNeitherLoadedNorShownAds() throws Exception {
        storeAdConfig("{\"adsource\":\"max\",\"adtype\":\"interstitial\",\"placementid\":\"max-play\",\"adweight\":9}");
        // Written before startApp, so the premium flag is already set when the app starts.
        prefs().edit().putBoolean("sp_purcharse_vip", true).commit();
        startApp();
        MainScreen.idle(Duration.ofSeconds(1));
        PriorityAdLoader loader = AdManager.getInstance().playAdLoader;
        assertFalse(loader.isLoaded || loader.isLoading);

        Callbacks screen = new Callbacks();
        AdManager.getInstance().showPlayAd("play_interstitial_ad", screen);
        MainScreen.idle(Duration.ofMillis(300));
        // A premium user's request fails at once through onPlayFailed; onShown is never called and
        // no ad dialog appears.
        assertTrue(screen.failed);
        assertFalse(screen.shown);
        assertNull(shownAd());
    }

    @Test
    public void theHotStartAdShowsWhenTheAppComesBackToTheForeground() throws Exception {
        // Only the "mixIVswitchback" slot is configured, with one open-type source.
        storeAdSlots("\"mixIVswitchback\":[{\"adsource\":\"admob\",\"adtype\":\"open\",\"placementid\":\"ca-app-pub-open\",\"adweight\":1}]");
        RemoteConfigValues.set(Collections.emptyMap());
        // From the launcher: the splash loads the hot-start ad, then hands over to the main screen and finishes.
        ActivityController<SplashActi> splash = Robolectric.buildActivity(SplashActi.class).setup();
        Intent next = null;
        // Polls for at most 60 × 250 ms = 15 s, stopping as soon as the splash has started its
        // next activity.
        for (int i = 0; next == null && i < 60; i++) {
            MainScreen.idle(Duration.ofMillis(250));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The main screen is built from the intent the splash started, and then the splash is
        // taken through its end of life, as it is after finishing.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        splash.pause().stop().destroy();
        // The open ad has loaded, but no ad is shown on the first start.
        assertTrue(MainScreen.waitFor(() -> AdManager.getInstance().openAdLoader.isLoaded, WAIT));
        assertNull("an ad showed at the cold start", shownAd());

        // recreate destroys and rebuilds the activity; the test expects no ad to appear from this.
        main.recreate(); // the user turns the device
        MainScreen.idle(Duration.ofMillis(300));
        assertNull("an ad showed on rotation", shownAd());
        main.pause().stop(); // the user leaves the app
        MainScreen.idle(Duration.ofMillis(300));
        assertNull(shownAd());
        // Only this return from stopped to resumed shows the loaded ad.
        main.restart().resume(); // and comes back
        MainScreen.idle(Duration.ofMillis(300));
        assertNotNull("no hot-start ad", shownAd());
    }

    @Test
    public void theLibraryNativeAdIsLoadedAgainOnceItIsShownNotOverAndOver() throws Exception {
        storeAdSlots("\"mixnative\":[{\"adsource\":\"admob\",\"adtype\":\"native\",\"placementid\":\"ca-app-pub-native\",\"adweight\":1}]");
        // Cleared so that the playlist written below goes into this test's database.
        DbController.instance = null;
        DbController.daoMaster = null;
        MainActivity main = startApp();
        MainScreen.idle(Duration.ofSeconds(2));
        // Counts load attempts through log lines, so any change to that log message changes this
        // count.
        assertEquals("loaded once at the start", 1, nativeLoads());

        // A playlist page with songs shows the loaded ad at its head.
        long id = DbController.getInstance().savePlaylist(new PlaylistInfo(null, "Road Trip", "", 0, "", false));
        DbController.getInstance().addSongToPlaylist(new MusicData("road1", "Road Song", "Tom Bay", "", ""), id);
        main.findViewById(R.id.tab_library).performClick();
        MainScreen.idle(Duration.ofMillis(500));
        MainScreen.tap(MainScreen.shownText(main.getWindow().getDecorView(), "Road Trip"));
        MainScreen.idle(Duration.ofSeconds(1));
        // The page counts as showing the ad once the text "Open" is visible in the window.
        assertNotNull("no ad on the page", MainScreen.shownText(main.getWindow().getDecorView(), "Open"));
        // Showing the ad started exactly one more load. The further two seconds of idling below
        // check that no other load follows.
        assertEquals("the shown ad asks for the next one", 2, nativeLoads());
        MainScreen.idle(Duration.ofSeconds(2));
        assertEquals(2, nativeLoads());
    }

    private static long nativeLoads() {
        // Counts the log entries under tag "mixad" whose message starts with the fixed prefix that
        // a library native-ad load logs.
        return ShadowLog.getLogsForTag("mixad").stream().filter(log -> log.msg.startsWith("加载 library原生广告")).count();
    }

    /** The ad config as the app stores it from the remote config (sp_ad_config): the play slot's sources and no spacing. */
    private static void storeAdConfig(String playSources) {
        // Puts the given sources into the "mixIVbehavior" slot array.
        storeAdSlots("\"mixIVbehavior\":[" + playSources + "]");
    }

    private static void storeAdSlots(String slots) {
        // A show count of 50 and all intervals at 0, so neither a limit nor any spacing blocks the
        // ads these tests expect to see.
        prefs().edit().putString("sp_ad_config", "{\"showCount\":50,\"sameInterval\":0,\"openivtime\":0,"
                + "\"differentInterval\":0," + slots + "}").commit();
    }

    private static MainActivity startApp() throws Exception {
        RemoteConfigValues.set(Collections.emptyMap());
        // The last activity that started must be MainActivity; it is returned for tests that need
        // its views.
        List<Activity> screens = AppStarter.start(2, Duration.ofSeconds(15));
        assertEquals(MainActivity.class, screens.get(screens.size() - 1).getClass());
        return (MainActivity) screens.get(screens.size() - 1);
    }

    private static PriorityAdLoader loadedPlayAd() {
        assertTrue("the play ad did not load", MainScreen.waitFor(() -> {
            PriorityAdLoader loader = AdManager.getInstance().playAdLoader;
            // The loader may still be null while the app starts, so null counts as not loaded.
            return loader != null && loader.isLoaded;
        }, WAIT));
        return AdManager.getInstance().playAdLoader;
    }

    /** The ad SDK's full-screen placeholder ("Ad") showing over the app, or null. */
    private static Dialog shownAd() {
        // getShownDialogs also lists dialogs that have since been dismissed, so each one is
        // checked to see that it is still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && MainScreen.shownText(dialog.getWindow().getDecorView(), "Ad") != null) {
                return dialog;
            }
        }
        return null;
    }

    private static SharedPreferences prefs() {
        // Default preferences of the current test's application, which Robolectric creates anew
        // for each test.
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
