/*
 * Drives the app's premium purchase path under Robolectric. Each test writes remote-config values
 * through start, launches the app through AppStarter until MainActivity is on top, and then
 * inspects PurchaseManager's fields and the default shared preferences. One local server serves
 * the whole class and is reached through the weezer.server system property. Its receiptsRefused
 * counter shows whether a receipt was checked. Purchase state lives in process statics, so @Before
 * clears PurchaseManager and the billing test hook, and @After empties the remote config, keeping
 * each test independent of the order they run in.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.c_2;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.music.player.PurchaseManager;
import binding.ListBinding;
import music.tzh.zzyy.weezer.ui.MainActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import start.AppStarter;
import start.MainScreen;
import start.RemoteConfigValues;

/**
 * The premium job: the remote config names the store products, the app starts from its launcher (splash, then the
 * main screen), billing lists the products, the subscription screen opens as MainActivity opens it, and a purchase
 * only counts when the store reports it and the receipt check accepts it.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionFragmentTest {
    /**
     * subs_purduct holds three comma-separated product ids. The tests expect billing to return
     * exactly three details from it, and the yearly id to be the plan preselected on the screen.
     */
    private static final String PRODUCTS = "{\"name\":\"plan_test\",\"subs_purduct\":\"weekly_1.99_sub,monthly_4.99_sub,yearly_29.99_sub\"}";
    /**
     * Billing and the receipt check finish asynchronously, so assertions on them poll through
     * MainScreen.waitFor up to this bound instead of checking once.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, so baseUrl is only meaningful after start
        // returns.
        server = StandInServer.start(0);
        // Set before any test starts the app, so every start in this class sees the same base URL.
        System.setProperty("weezer.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // System properties live for the whole JVM, so it is cleared here rather than left
        // pointing at a stopped server for later test classes.
        System.clearProperty("weezer.server");
        server.stop();
    }

    @Before
    public void freshPurchaseState() {
        // The app keeps these in statics, which outlive one test's application.
        PurchaseManager.instance = null;
        // Nulled together with the instance so getInstance does not reuse a billing client bound
        // to an earlier test's application.
        PurchaseManager.billingClient = null;
        // Null here means the store reports no purchases; only the receipt test installs a
        // purchase list.
        c_2.setPurchasesForTest(null);
        ListBinding.getInstance().refresh();
        // Pinned to false so every test starts from the same value, whatever an earlier test left
        // in the preferences.
        prefs().edit().putBoolean("is_clock_mode", false).commit();
    }

    @After
    public void noStorePurchasesAndTheBundledRemoteConfig() throws Exception {
        c_2.setPurchasesForTest(null);
        // Drops the products and UI mode set by start so the next test sees only its own values.
        RemoteConfigValues.set(Collections.emptyMap());
    }

    @Test
    public void premiumScreenListsTheStoreProductsAndAnUnpaidPurchaseLeavesPremiumOff() throws Exception {
        // An empty UI mode leads to SubscriptionFragment; the second test passes "1" and gets
        // SubscriptionFragment2.
        MainActivity main = start(PRODUCTS, "");
        // No premium flag was stored and the store has no purchase, so processing is false; the
        // stored-flag test sees it true right after start.
        assertFalse(PurchaseManager.getInstance().processing);
        // Three details, one per product id in PRODUCTS; fewer means the billing query did not
        // finish within WAIT.
        assertTrue("billing listed no products",
                MainScreen.waitFor(() -> PurchaseManager.getInstance().subscriptionDetails.size() == 3, WAIT));

        main.showPurchaseFragment();
        MainScreen.idle(Duration.ofMillis(500));
        // The tag is spelled as the app registers it; correcting the spelling would make the
        // lookup return null.
        Fragment screen = MainScreen.fragment(main, "purcharse_fragment_tag");
        assertEquals(SubscriptionFragment.class, screen.getClass());
        View view = screen.getView();
        List<String> texts = MainScreen.visibleTexts(view);
        // The yearly plan is preselected; its price line and the three offer rows come from the store's answer.
        assertTrue(texts.toString(), texts.contains("$29.99 / year, cancel anytime"));
        assertTrue(texts.toString(), texts.contains("$1.99") && texts.contains("$4.99") && texts.contains("$29.99"));

        // Continue starts the store purchase flow, and the billing test hook returns without a
        // purchase.
        MainScreen.shownText(view, "Continue").performClick();
        MainScreen.idle(Duration.ofSeconds(1));
        // The store's purchase flow ran for the selected plan and the user left it without paying.
        assertEquals("yearly_29.99_sub", PurchaseManager.getInstance().reportSource);
        assertFalse(PurchaseManager.getInstance().processing);
        // A default of false means a missing key also passes; the flag only has to be absent or
        // false.
        assertFalse(prefs().getBoolean("sp_purcharse_vip", false));
        assertNotNull("the offers stay shown", MainScreen.shownText(view, "Continue"));
    }

    @Test
    public void purchaseUiModeOneOpensTheSecondPremiumScreen() throws Exception {
        // "1" as purcharse_ui_mode selects the second premium screen class.
        MainActivity main = start(PRODUCTS, "1");
        assertTrue(MainScreen.waitFor(() -> PurchaseManager.getInstance().subscriptionDetails.size() == 3, WAIT));

        main.showPurchaseFragment();
        MainScreen.idle(Duration.ofMillis(500));
        Fragment screen = MainScreen.fragment(main, "purcharse_fragment_tag");
        assertEquals(SubscriptionFragment2.class, screen.getClass());
        List<String> texts = MainScreen.visibleTexts(screen.getView());
        assertTrue(texts.toString(), texts.contains("$29.99 / year, cancel anytime"));
    }

    @Test
    public void startupPurchaseGuideOpensThePremiumScreenAndCountsTheShow() throws Exception {
        // Guide strategy "1" and count "1" make the main screen open the premium screen by itself
        // at start-up.
        MainActivity main = start(PRODUCTS, "", "1", "1");
        // The guide opens after the main screen is up, so the test polls for the fragment instead
        // of looking once.
        assertTrue(MainScreen.waitFor(() -> MainScreen.fragment(main, "purcharse_fragment_tag") != null, WAIT));
        assertEquals(SubscriptionFragment.class, MainScreen.fragment(main, "purcharse_fragment_tag").getClass());
        // The show counter goes from 0 to exactly 1 for this single start.
        assertEquals(1, prefs().getInt("sp_show_sub_guide_count", 0));
    }

    @Test
    public void storedPremiumFlagIsTakenAtStartAndTheScreenShowsThePlan() throws Exception {
        // The stored product id supplies "billed every year" and the stored expire time supplies
        // the "Valid until" line asserted below.
        prefs().edit().putBoolean("sp_purcharse_vip", true).putString("sp_purcharse_duct", "yearly_29.99_sub")
                .putString("sp_purcharse_expiretime", "2027-01-31").commit();
        // No products configured: no billing connection checks the flag during this test.
        MainActivity main = start("", "");
        // processing is already true, so the stored flag was taken without any store answer.
        assertTrue(PurchaseManager.getInstance().processing);

        main.showPurchaseFragment();
        MainScreen.idle(Duration.ofMillis(500));
        List<String> texts = MainScreen.visibleTexts(MainScreen.fragment(main, "purcharse_fragment_tag").getView());
        assertTrue(texts.toString(), texts.contains("Premium, billed every year"));
        assertTrue(texts.toString(), texts.contains("Valid until: 2027-01-31"));
    }

    @Test
    public void storedPremiumFlagIsDroppedWhenTheStoreReportsNoPurchase() throws Exception {
        // No expire time is stored here because only the flag's removal is checked.
        prefs().edit().putBoolean("sp_purcharse_vip", true).putString("sp_purcharse_duct", "yearly_29.99_sub").commit();
        start(PRODUCTS, "");
        // processing turns false once the billing check has finished and dropped the flag, so this
        // wait orders the preference read after it.
        assertTrue(MainScreen.waitFor(() -> !PurchaseManager.getInstance().processing, WAIT));
        // The default of true makes the assert pass only if false was actually written, not merely
        // when the key is missing.
        assertFalse(prefs().getBoolean("sp_purcharse_vip", true));
    }

    @Test
    public void aStorePurchaseIsCheckedAndTheRefusedReceiptTurnsPremiumOff() throws Exception {
        // Read first so refusals from earlier tests on the shared server do not satisfy the wait.
        int refusedBefore = server.receiptsRefused.get();
        // One acknowledged subscription for the yearly product; the store hook reports it during
        // the start-up purchase query.
        c_2.setPurchasesForTest(Collections.singletonList(new Purchase(
                "{\"orderId\":\"GPA.0001\",\"productId\":\"yearly_29.99_sub\",\"productType\":\"subs\",\"purchaseState\":0,"
                        + "\"purchaseTime\":1700000000000,\"purchaseToken\":\"token-1\",\"acknowledged\":true}")));
        start(PRODUCTS, "");
        assertTrue("the receipt was not checked",
                MainScreen.waitFor(() -> server.receiptsRefused.get() > refusedBefore, WAIT));
        assertTrue(MainScreen.waitFor(() -> !PurchaseManager.getInstance().processing, WAIT));
        // As above, the default of true means only an explicitly written false passes.
        assertFalse(prefs().getBoolean("sp_purcharse_vip", true));
    }

    private static MainActivity start(String purchaseConfig, String uiMode) throws Exception {
        // "0" for both guide settings keeps the start-up guide from opening, so these tests open
        // the premium screen themselves.
        return start(purchaseConfig, uiMode, "0", "0");
    }

    /**
     * Gives the remote config the purchase settings (products, screen, start-up guide strategy and count; the
     * purchase prompts shown), then starts the app from its launcher to the main screen.
     */
    private static MainActivity start(String purchaseConfig, String uiMode, String guideStrategy, String guideCount)
            throws Exception {
        Map<String, String> values = new HashMap<>();
        // "1" turns the purchase prompts on for every start.
        values.put("show_purcharse", "1");
        values.put("first_show_sub_strategy", guideStrategy);
        values.put("show_sub_guide_count", guideCount);
        values.put("purcharse_config", purchaseConfig);
        values.put("purcharse_ui_mode", uiMode);
        RemoteConfigValues.set(values);
        // Returns the activities started from the launcher in order; only the last one is used,
        // and it must be MainActivity.
        List<Activity> screens = AppStarter.start(2, Duration.ofSeconds(15));
        Activity last = screens.get(screens.size() - 1);
        assertEquals(MainActivity.class, last.getClass());
        return (MainActivity) last;
    }

    private static SharedPreferences prefs() {
        // Reads the running test's application, the same store where the app keeps
        // sp_purcharse_vip and the guide count.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
