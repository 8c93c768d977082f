// Stand-in for the Facebook SDK's token refresh state (shrunk to com.facebook.c_2): the refresh answer a, the token refreshed b, the expired flag c, the permission lists d-f and the refresher g.
package com.facebook;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class c_2 {
    public final RefreshResult a = new RefreshResult();
    public final AccessToken b;
    public final AtomicBoolean c = new AtomicBoolean(false);
    public final Set<String> d = new HashSet<>();
    public final Set<String> e = new HashSet<>();
    public final Set<String> f = new HashSet<>();
    public final Refresher g = new Refresher();

    public c_2(AccessToken b) {
        this.b = b;
    }

    /** The refresh endpoint's answer. */
    public static class RefreshResult {
        public String accessToken;
        public int expiresAt;
        public int expiresIn;
        public Long dataAccessExpirationTime;
        public String graphDomain;
    }

    /** The refresh in progress: d is set while it runs. */
    public static class Refresher {
        public final AtomicBoolean d = new AtomicBoolean(false);
    }
}
