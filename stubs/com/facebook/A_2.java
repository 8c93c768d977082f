// Stand-in for the Facebook SDK's ProfileManager (shrunk to com.facebook.A_2): holds the current profile and its preference cache; login is not available here.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public final class A_2 {
    /** The manager's companion: y() gives the one manager. */
    public static final Companion d = new Companion();

    public static final class Companion {
        private A_2 instance;

        public synchronized A_2 y() {
            if (instance == null) {
                instance = new A_2(new Cache(o_2.a().getSharedPreferences(
                        "com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)));
            }
            return instance;
        }
    }

    /** The profile cache: u is the preferences the profile is kept in. */
    public static final class Cache {
        public final Object u;

        public Cache(SharedPreferences u) {
            this.u = u;
        }
    }

    public final Cache b;
    /** The current profile, null when none. */
    public volatile Profile c;

    public A_2(Cache b) {
        this.b = b;
    }

    /** Makes profile the current one; with save, a null profile also clears the cached one. */
    public void a(Profile profile, boolean save) {
        c = profile;
        // A non-null profile is never written to the cache and no change broadcast is sent, unlike
        // the SDK's ProfileManager, which does both.
        if (save && profile == null) {
            ((SharedPreferences) b.u).edit().remove("com.facebook.ProfileManager.CachedProfile").apply();
        }
    }
}
