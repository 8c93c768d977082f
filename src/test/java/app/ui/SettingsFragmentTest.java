package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import music.tzh.zzyy.weezer.R;
import music.tzh.zzyy.weezer.download.FileUtils;
import music.tzh.zzyy.weezer.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        server.stop();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        MainScreen.idle(Duration.ofMillis(300));
    }

    private void openSettings() {
        click(R.id.tab_library);
        click(R.id.header_setting);
        assertTrue(MainScreen.fragment(activity, "setting_fragment_tag") instanceof SettingsFragment);
    }

    private static Intent nextStarted() {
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
        assertTrue(privacy.getData().toString(), privacy.getData().getPath().contains("privacy"));
        assertTrue(terms.getData().toString(), terms.getData().getPath().contains("terms"));
    }

    @Test
    public void feedbackOffersTheMailAppsAddressedToSupport() {
        openSettings();
        click(R.id.feedback);
        Intent chooser = nextStarted();

        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void clearingTheCacheAfterConfirmingEmptiesItAndShowsTheNewSize() throws Exception {
        File cached = new File(FileUtils.getCacheDirctory(), "song.part");
        Files.write(cached.toPath(), new byte[200_000]);
        openSettings();
        TextView size = activity.findViewById(R.id.cache_size);
        String before = size.getText().toString();

        click(R.id.clear_cache);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_subscribe).performClick(); // "OK"
        MainScreen.idle(Duration.ofMillis(300));

        assertFalse(cached.exists());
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
        assertFalse(activity.findViewById(R.id.privacy_settings).isShown());
    }
}
