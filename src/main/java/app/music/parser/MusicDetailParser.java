/*
 * Stores and reads the app's preference values and pulls display parts out of a header JSON
 * object. Every preference accessor looks up the default SharedPreferences afresh, and every write
 * uses commit, so it finishes before the method returns. Several getters are second names that
 * return another getter's value unchanged. The parsing methods never return null: a missing object
 * gives "" or an empty list. checkRadix is a separate bounds check.
 */
package app.music.parser;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import music.tzh.zzyy.weezer.MainApplication;

/**
 * The app's preference values (over the default SharedPreferences, keys as in the older
 * utils/SpUtils) and the reading of a youtubei musicDetailHeaderRenderer.
 */
public final class MusicDetailParser {

    private MusicDetailParser() {
    }

    /**
     * MainApplication.getContext() must already return a context when any accessor first runs; the
     * preferences object is not cached here.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext());
    }

    // ---- install, campaign and start counts ----

    /** The number of starts, which SplashActi counts as it opens. */
    public static int getInstallCount() {
        return prefs().getInt("sp_install_count", 0);
    }

    /** Cold starts, compared by the ad loader with a config's open-time threshold. */
    public static int getColdStartCount() {
        // Returns the same stored value as getInstallCount, so the start count and the cold-start
        // count can never differ.
        return getInstallCount();
    }

    /** True once the install referrer named a campaign. */
    public static boolean isCampaignUser() {
        return prefs().getBoolean("sp_is_campain_user", false);
    }

    public static void saveCampaignUser() {
        // Writes true through commit. No method here writes false, so once a user is marked as a
        // campaign user, isCampaignUser and isNewUser stay true until the app's data is cleared.
        prefs().edit().putBoolean("sp_is_campain_user", true).commit();
    }

    /**
     * Whether the user came from a campaign; the remote config chooses the campaign ("推广量") ad
     * config for these users and the organic one for the others.
     */
    public static boolean isNewUser() {
        return isCampaignUser();
    }

    /** First install time of the app in ms, or the first open time when package info is missing. */
    public static long getInstallTime() {
        PackageInfo info = MainApplication.getPackageInfo();
        // When package info is present its firstInstallTime wins. Otherwise the stored first-open
        // time is used, which is 0 if none was ever written.
        if (info != null) {
            return info.firstInstallTime;
        }
        return getFirstOpenTime();
    }

    public static long getFirstOpenTime() {
        return prefs().getLong("sp_first_open_time", 0L);
    }

    /** The id of this installation, made on first request and kept until the data is cleared. */
    public static String getDistinctId() {
        // The lock on the class stops two first callers from each making and storing a different
        // UUID; the loser would otherwise return an id that is then overwritten. saveUserAgent and
        // the synchronized event methods take the same monitor.
        synchronized (MusicDetailParser.class) {
            String id = prefs().getString("sp_install_id", "");
            // A missing key reads as the "" default, which is treated like null. A new random UUID
            // is committed before returning, so every later call gets the same string.
            if (id == null || id.isEmpty()) {
                id = UUID.randomUUID().toString();
                prefs().edit().putString("sp_install_id", id).commit();
            }
            return id;
        }
    }

    /** The token the clock request identifies this installation by: the install id. */
    public static String getRequestToken() {
        return getDistinctId();
    }

    public static String getUserAgent() {
        return prefs().getString("sp_user_agent", "");
    }

    public static void saveUserAgent(String userAgent) {
        synchronized (MusicDetailParser.class) {
            prefs().edit().putString("sp_user_agent", userAgent).commit();
        }
    }

    /** Text of the hidden diagnostics dialog in the settings. */
    public static String getDetails() {
        // Calling this can create and store the install id if no earlier call has.
        return "install id: " + getDistinctId()
                + "\ngaid: " + MainApplication.gaid
                + "\nstart count: " + getInstallCount()
                + "\ncampaign user: " + isCampaignUser();
    }

    // ---- ads ----

    public static String getAdConfigJson() {
        return prefs().getString("sp_ad_config", "");
    }

    /** Ads shown today. */
    public static int getAdImpressCount() {
        return prefs().getInt("sp_ad_show_count", 0);
    }

    /** Ads shown today, compared with the configured daily limit. */
    public static int getShownCount() {
        return getAdImpressCount();
    }

    /** Remaining rewarded time units shown in the settings (12 at first). */
    public static int getWatchRewardCount() {
        // With no stored value the default 12 is returned, so a fresh install reports 12.
        return prefs().getInt("sp_watch_reward_count", 12);
    }

    public static int getCount() {
        return getWatchRewardCount();
    }

    // ---- session events (key as SpUtils.SP_EVENT_REPORT) ----

    public static synchronized void saveEvents(java.util.Set<String> events) {
        // The synchronized static methods share the class monitor with getDistinctId, so saving
        // and reading the event set do not interleave.
        prefs().edit().putStringSet("sp_event_report", events).commit();
    }

    /** Null when nothing has been saved; copy the set before changing it. */
    public static synchronized java.util.Set<String> getEvents() {
        return prefs().getStringSet("sp_event_report", null);
    }

    // ---- purchase ----

    public static void setPremium(boolean premium) {
        // Only setters exist for the premium flag and purchase time here; getPurchasedProduct
        // reads back just the product id.
        prefs().edit().putBoolean("sp_purcharse_vip", premium).commit();
    }

    public static void setPurchaseTime(long time) {
        prefs().edit().putLong("sp_purcharse_purcharsetime", time).commit();
    }

    public static void setPurchasedProduct(String productId) {
        prefs().edit().putString("sp_purcharse_duct", productId).commit();
    }

    public static String getPurchasedProduct() {
        return prefs().getString("sp_purcharse_duct", "");
    }

    public static String getPurchasedProductId() {
        return getPurchasedProduct();
    }

    /**
     * Returns the stored product id string itself, the same value as getPurchasedProduct and
     * getPurchasedProductId, or "" when none is stored.
     */
    public static String getPurchaseType() {
        return getPurchasedProduct();
    }

    // ---- musicDetailHeaderRenderer ----

    private static String runsText(JsonObject owner, String key) {
        // Gives "" when the owner is null or lacks the key. Otherwise it joins the "text" of each
        // run in order, skipping null entries and using "" for runs without text. For example,
        // runs [{"text":"Song"},{"text":" • "},{"text":"12 songs"}] give "Song • 12 songs".
        if (owner == null || !owner.has(key)) {
            return "";
        }
        JsonArray runs = owner.getObject(key).getArray("runs");
        StringBuilder builder = new StringBuilder();
        if (runs != null) {
            for (int i = 0; i < runs.size(); i++) {
                JsonObject run = runs.getObject(i);
                if (run != null) {
                    builder.append(run.getString("text", ""));
                }
            }
        }
        return builder.toString();
    }

    public static String parseTitle(JsonObject header) {
        return runsText(header, "title");
    }

    public static String parseSubtitle(JsonObject header) {
        return runsText(header, "subtitle");
    }

    /** The second subtitle line (track count and length). */
    public static String parseHeaderInfo(JsonObject header) {
        return runsText(header, "secondSubtitle");
    }

    public static String parseDescription(JsonObject header) {
        return runsText(header, "description");
    }

    /** Subtitle and second subtitle, the parts the header shows under the title. */
    public static List<String> parseHeaderDetails(JsonObject header) {
        // Empty parts are left out, and the result is always a new list. For example, an empty
        // subtitle and a second subtitle of "12 songs" give ["12 songs"]; both empty give [].
        List<String> details = new ArrayList<>();
        String subtitle = parseSubtitle(header);
        if (!subtitle.isEmpty()) {
            details.add(subtitle);
        }
        String info = parseHeaderInfo(header);
        if (!info.isEmpty()) {
            details.add(info);
        }
        return details;
    }

    /** The largest thumbnail url of the header, or "" when it has none. */
    public static String parseThumbnail(JsonObject header) {
        if (header == null || !header.has("thumbnail")) {
            return "";
        }
        JsonObject thumbnail = header.getObject("thumbnail");
        // croppedSquareThumbnailRenderer is used when present; otherwise the
        // musicThumbnailRenderer object is read.
        JsonObject renderer = thumbnail.has("croppedSquareThumbnailRenderer")
                ? thumbnail.getObject("croppedSquareThumbnailRenderer")
                : thumbnail.getObject("musicThumbnailRenderer");
        JsonArray thumbnails = renderer.getObject("thumbnail").getArray("thumbnails");
        if (thumbnails == null || thumbnails.isEmpty()) {
            return "";
        }
        // The last entry is taken as the largest. With three thumbnails this reads index 2, and an
        // entry without a url gives "".
        return thumbnails.getObject(thumbnails.size() - 1).getString("url", "");
    }

    /** The header's action buttons (play, shuffle …) as their renderer objects. */
    public static List<JsonObject> parseHeaderActions(JsonObject header) {
        List<JsonObject> actions = new ArrayList<>();
        // A header without buttons gives an empty mutable list, never null.
        if (header == null || !header.has("buttons")) {
            return actions;
        }
        JsonArray buttons = header.getArray("buttons");
        // Entries that are not objects read as null and are skipped; the others keep their order.
        for (int i = 0; i < buttons.size(); i++) {
            JsonObject button = buttons.getObject(i);
            if (button != null) {
                actions.add(button);
            }
        }
        return actions;
    }

    /** The items of the header's menu, or an empty list when it has none. */
    public static List<JsonObject> parseHeaderMenu(JsonObject header) {
        List<JsonObject> items = new ArrayList<>();
        if (header == null || !header.has("menu")) {
            return items;
        }
        // The items come from menu.menuRenderer.items. A null items array gives an empty list.
        JsonObject menuRenderer = header.getObject("menu").getObject("menuRenderer");
        JsonArray menuItems = menuRenderer.getArray("items");
        if (menuItems != null) {
            for (int i = 0; i < menuItems.size(); i++) {
                JsonObject item = menuItems.getObject(i);
                if (item != null) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    // ---- merged helpers ----

    /** Checks that a radix is one the digit parsers accept (2..36) and returns it. */
    public static int checkRadix(int radix) {
        // Character.MIN_RADIX is 2 and MAX_RADIX is 36. checkRadix(10) returns 10; checkRadix(1)
        // throws "radix 1 was not in valid range 2..36".
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range "
                    + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }
}
