/*
 * Exercises the settings screen opened from the library tab. Each test starts a fresh local
 * server, points weezer.server at it, and opens MainActivity through MainScreen.open. Views are
 * clicked by id, and the main looper idles after each click. Results are read from the intents the
 * application was asked to start, from the latest dialogs, and from visible texts.
 * weezer.consent.region is cleared in @After as well, because the consent test sets it and it
 * would otherwise carry over.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import ads.callback.AdManager;
import app.ads.core.AdDispatcher;
import app.music.parser.MusicDetailParser;
import com.google.android.ump.UserMessagingPlatform;
import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.download.FileUtils;
import music.tzh.zzyy.weezer.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import start.MainScreen;

/** The settings screen as the library tab's settings icon opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private StandInServer server;
    private MainActivity activity;

    @Before
    public void startServerAndApp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("weezer.server", server.baseUrl());
        activity = MainScreen.open();
    }

    @After
    public void stopServer() {
        System.clearProperty("weezer.server");
        System.clearProperty("weezer.consent.region");
        server.stop();
    }

    private void click(int id) {
        // A click alone does not show its result; the idle that follows runs the queued fragment
        // transactions and dialog shows.
        activity.findViewById(id).performClick();
        MainScreen.idle(Duration.ofMillis(300));
    }

    private void openSettings() {
        // The library tab comes first because its header holds the settings icon clicked next.
        click(R.id.tab_library);
        click(R.id.header_setting);
        assertTrue(MainScreen.fragment(activity, "setting_fragment_tag") instanceof SettingsFragment);
    }

    private static Intent nextStarted() {
        // Each call removes and returns the oldest started intent, so reading one right after each
        // click pairs intents with clicks.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void privacyPolicyAndTermsOpenTheirOwnPagesInTheBrowser() {
        openSettings();
        click(R.id.privacy_policy);
        Intent privacy = nextStarted();
        click(R.id.user_protocal);
        Intent terms = nextStarted();

        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https", privacy.getData().getScheme());
        // Only the path is checked, so the host the pages live on can change without breaking the
        // test.
        assertTrue(privacy.getData().toString(), privacy.getData().getPath().contains("privacy"));
        assertTrue(terms.getData().toString(), terms.getData().getPath().contains("terms"));
    }

    @Test
    public void feedbackOffersTheMailAppsAddressedToSupport() {
        openSettings();
        click(R.id.feedback);
        Intent chooser = nextStarted();

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real mail intent in EXTRA_INTENT, which is why the action and
        // scheme are checked on the inner one.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void clearingTheCacheAfterConfirmingEmptiesItAndShowsTheNewSize() throws Exception {
        File cached = new File(FileUtils.getCacheDirctory(), "song.part");
        // 200,000 bytes make the shown cache size differ clearly once the file is gone.
        Files.write(cached.toPath(), new byte[200_000]);
        openSettings();
        TextView size = activity.findViewById(R.id.cache_size);
        String before = size.getText().toString();

        click(R.id.clear_cache);
        // In this confirm dialog the positive button has the id btn_subscribe.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_subscribe).performClick(); // "OK"
        MainScreen.idle(Duration.ofMillis(300));

        assertFalse(cached.exists());
        // Only a change of the shown size is required, not any particular value.
        assertFalse(before + " -> " + size.getText(), before.equals(size.getText().toString()));
    }

    @Test
    public void theRewardCountReadsAsACount() {
        openSettings();
        assertTrue(MainScreen.visibleTexts(activity.getWindow().getDecorView()).contains("Rewards: 12"));
    }

    @Test
    public void privacyOptionsStayHiddenWhileConsentNeedsNone() {
        // The UMP stand-in answers that no privacy options are required.
        openSettings();
        // isShown is false if the row or any of its parents is not visible.
        assertFalse(activity.findViewById(R.id.privacy_settings).isShown());
    }

    @Test
    public void watchingAVideoLoadsTheRewardedAdBehindTheLoadingViewThenShowsItAndCountsTheReward() {
        // The ad config as the app stores a fetched one, with the settings' rewarded slot.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("sp_ad_config", "{\"mixIVSetting\":"
                + "[{\"adsource\":\"admob\",\"adtype\":\"rewarded\",\"placementid\":\"ca-app-pub-reward\",\"adweight\":1}]}").commit();
        // Both ad singletons are nulled so the next use builds them from the config just stored
        // instead of an earlier one.
        AdDispatcher.primaryInstance = null;
        AdManager.instance = null;
        // Read before watching so the expected text is this count plus one.
        int watched = MusicDetailParser.getWatchRewardCount();
        openSettings();
        click(R.id.btn_wartch_rewardad);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        MainScreen.idle(Duration.ofMillis(300));
        // The loading view covers the screen while the rewarded ad loads.
        assertTrue(activity.findViewById(R.id.loading_layout).isShown());

        // Three seconds of looper time let the load finish and the ad dialog appear.
        MainScreen.idle(Duration.ofSeconds(3));
        assertFalse(activity.findViewById(R.id.loading_layout).isShown());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNotNull(MainScreen.shownText(ad.getWindow().getDecorView(), "Ad"));
        // The reward line is the setting_reward_count string formatted with the new count.
        assertEquals(activity.getString(R.string.setting_reward_count, watched + 1),
                ((TextView) activity.findViewById(R.id.remaining_time)).getText().toString());
    }

    @Test
    public void whereConsentIsRequiredTheMainScreenAsksForItAndThePrivacyRowOpensTheForm() {
        // A region that requires consent; resetting the consent information makes the next start
        // ask again.
        System.setProperty("weezer.consent.region", "DE");
        UserMessagingPlatform.getConsentInformation(activity).reset();
        // A new main screen, so the consent request runs at start as in that region.
        activity = MainScreen.open(); // the main screen as it starts in that region
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no consent form", form);
        assertTrue(form.isShowing());
        form.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        MainScreen.idle(Duration.ofMillis(300));
        assertFalse(form.isShowing());

        openSettings();
        assertTrue(activity.findViewById(R.id.privacy_settings).isShown());
        click(R.id.privacy_settings);
        // A different, showing dialog proves the privacy row opened a new form instead of leaving
        // the old one on screen.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != form && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
