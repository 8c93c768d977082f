/*
 * Keeps the player's shuffle and repeat choices in the default shared preferences and offers small
 * static helpers for clock text, main-thread dispatch and a modifier chain. Every read goes
 * straight to preferences, so nothing is cached here, and writes use commit, so a read right after
 * a change sees the new value. toggleShuffle also reorders PlayManager's live queue under the
 * manager's lock and then notifies its listeners.
 */
package com.bumptech.glide;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Collections;

import app.music.player.PlayManager;
import music.tzh.zzyy.weezer.MainApplication;
import music.tzh.zzyy.weezer.bean.keep.MusicData;

/**
 * App statics R8 merged into this package (not Glide). Play-mode members: shuffleMode() (preference
 * play_rand_mode, 0 off / 1 on, the key PlayManager.setPlaylist / shufflePlay write), repeatMode()
 * (0 in order, 1 repeat one, 2 repeat all, as PlayManager reads it), toggleShuffle() and
 * stepRepeatMode().
 */
public final class c_2 {
    private static final String KEY_RAND_MODE = "play_rand_mode";
    private static final String KEY_REPEAT_MODE = "play_repeat_mode";

    private static SharedPreferences prefs() {
        // MainApplication.instance must already be set before any member here runs.
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.instance.getApplicationContext());
    }

    public static int shuffleMode() {
        // A missing key reads as 0, so shuffle starts off.
        return prefs().getInt(KEY_RAND_MODE, 0);
    }

    public static int repeatMode() {
        // A missing key reads as 0, so playback starts in order.
        return prefs().getInt(KEY_REPEAT_MODE, 0);
    }

    /** Repeat mode 0 → 1 → 2 → 0. */
    public static void stepRepeatMode() {
        // Worked: a stored 2 gives (2 + 1) % 3 = 0, so the cycle wraps back to in order.
        prefs().edit().putInt(KEY_REPEAT_MODE, (repeatMode() + 1) % 3).commit();
    }

    /**
     * Toggles shuffle. Turning it on shuffles the queue behind the current track, which moves to
     * index 0 and keeps playing; turning it off only clears the flag.
     */
    public static void toggleShuffle() {
        // Any nonzero value counts as on, so turning it off only writes 0 and leaves the queue
        // order as it is.
        if (shuffleMode() != 0) {
            prefs().edit().putInt(KEY_RAND_MODE, 0).commit();
            return;
        }
        prefs().edit().putInt(KEY_RAND_MODE, 1).commit();
        PlayManager manager = PlayManager.getInstance();
        synchronized (manager) {
            ArrayList<MusicData> playlist = manager.playlist;
            // With fewer than two songs there is nothing to reorder, but the flag stays on.
            if (playlist == null || playlist.size() < 2) {
                return;
            }
            // An out-of-range currentIndex means no track is pinned, so the whole queue is
            // shuffled.
            MusicData current = manager.currentIndex >= 0 && manager.currentIndex < playlist.size() ? playlist.get(manager.currentIndex) : null;
            ArrayList<MusicData> rest = new ArrayList<>(playlist);
            if (current != null) {
                // The int overload removes by position, not by equality, so a duplicate of the
                // current song elsewhere in the queue stays in the shuffle.
                rest.remove(manager.currentIndex);
            }
            Collections.shuffle(rest);
            // The same list object is refilled rather than replaced, so anything holding
            // manager.playlist sees the new order.
            playlist.clear();
            if (current != null) {
                playlist.add(current);
            }
            playlist.addAll(rest);
            // Orders are renumbered from 1 to match the new positions; a queue of three gets 1, 2,
            // 3.
            for (int i = 0; i < playlist.size(); i++) {
                playlist.get(i).setOrder(i + 1);
            }
            manager.currentIndex = 0;
            // The saved position is reset to match currentIndex 0, where the current track now
            // sits.
            prefs().edit().putInt("sp_play_cur_position", 0).commit();
        }
        // Listeners are told outside the lock, once the queue and the index agree.
        manager.notifyListeners();
    }

    /** Seconds as a clock text: "m:ss" under an hour, "h:mm:ss" from an hour up, e.g. 215 gives "3:35". */
    public static String clockText(int seconds) {
        // Negative input is clamped to 0, which gives "0:00".
        int s = Math.max(0, seconds);
        if (s >= 3600) {
            // Worked: 3725 gives 1 hour, 2 minutes and 5 seconds, so "1:02:05".
            return String.format(java.util.Locale.US, "%d:%02d:%02d", s / 3600, (s % 3600) / 60, s % 60);
        }
        return String.format(java.util.Locale.US, "%d:%02d", s / 60, s % 60);
    }

    /** Compose's Modifier.semantics: the modifier with the semantics properties appended. */
    public static Object semantics(Object modifier, boolean mergeDescendants, Object properties) {
        // mergeDescendants is ignored; only properties is chained onto the modifier.
        return ((ui.ModifierChain) modifier).then(properties);
    }

    /** Runs task on the main thread: at once when called there, else posted to the main looper. */
    public static void runOnMainThread(Runnable task) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            task.run();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
        }
    }
}
