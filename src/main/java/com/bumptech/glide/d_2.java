/*
 * Static helpers used across the app: a new-user check from the install time, a blank-text test,
 * byte-size text and a per-install device id. The members share no state except the preference
 * entry that deviceId owns.
 */
package com.bumptech.glide;

import java.util.Locale;

/**
 * App static helpers that R8 merged into this package (not Glide). Members are added by the areas that call them.
 */
public final class d_2 {

    private d_2() {
    }

    /** Whether this install is a new user: first installed (or first opened) less than a day ago. */
    public static boolean isNewUser() {
        long installTime = app.music.parser.MusicDetailParser.getInstallTime();
        // An install time of 0 or less means unknown, and it never counts as new.
        return installTime > 0 && System.currentTimeMillis() - installTime < 86400000L;
    }

    /** Whether the text is null, empty or only blanks. */
    public static boolean isBlank(String text) {
        // trim drops spaces and control characters, so "  " and "\t" both count as blank.
        return text == null || text.trim().isEmpty();
    }

    /** A byte count as text in the largest fitting unit with two decimals, e.g. 1536 gives "1.50KB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = -1;
        // Division stops below 1024 or at TB. Huge counts stay in TB, so 1024^5 bytes gives
        // "1024.00TB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /**
     * The install's device id sent with events and receipts: a random UUID made on first use and kept in the
     * default preferences (sp_device_id), so it stays the same across starts.
     */
    public static synchronized String deviceId() {
        // The method is synchronized, so concurrent first calls share one generated id instead of
        // each storing its own.
        android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(
                music.tzh.zzyy.weezer.MainApplication.instance.getApplicationContext());
        String id = prefs.getString("sp_device_id", null);
        if (id == null || id.isEmpty()) {
            id = java.util.UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once and writes them to disk later.
            prefs.edit().putString("sp_device_id", id).apply();
        }
        return id;
    }
}
