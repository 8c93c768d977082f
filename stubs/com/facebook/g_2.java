// Stand-in for the Facebook SDK's AccessTokenManager (shrunk to com.facebook.g_2): holds the current access token and its preference cache; login is not available here.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps one shared manager whose token lives only in memory; unlike the SDK's manager, c never
 * writes a non-null token to the preferences, it only clears the cached one when given null with
 * save.
 */
public final class g_2 {
    /** The manager's companion: x() gives the one manager. */
    public static final Companion f = new Companion();

    public static final class Companion {
        private g_2 instance;

        public synchronized g_2 x() {
            if (instance == null) {
                instance = new g_2(new Cache(o_2.a().getSharedPreferences(
                        "com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)));
            }
            return instance;
        }
    }

    /** The token cache: the preferences the token is kept in. */
    public static final class Cache {
        public final SharedPreferences a;

        public Cache(SharedPreferences a) {
            this.a = a;
        }
    }

    public final Cache b;
    public volatile AccessToken current;

    public g_2(Cache b) {
        this.b = b;
    }

    /** Makes token the current one; with save, a null token also clears the cached one. */
    public void c(AccessToken token, boolean save) {
        current = token;
        if (save && token == null) {
            b.a.edit().remove("com.facebook.AccessTokenManager.CachedAccessToken").apply();
        }
    }
}
