// Stand-in for the Facebook SDK's com.facebook.AccessToken (login is not available here).
package com.facebook;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessToken {
    /** Built from a parcel; the SDK's own parcel layout is not reproduced, nothing in the app writes one. */
    public AccessToken(Parcel source) {
        // Reads nothing from the parcel and only notes its position; the SDK's constructor reads
        // the token's fields from it.
        this.dataPosition = source.dataPosition();
    }

    /** Where in the parcel this object was read from; -1 for a token read from JSON. */
    public final int dataPosition;
    /** The token string. */
    public String x;
    /** When the token expires, in epoch milliseconds. */
    public long expires;

    /** Application id, user id, permissions (granted u, declined v, expired w), source, expiry n, last refresh, data access expiry C and graph domain D, as the token refresh builds them. */
    public String A;
    public String B;
    public java.util.Set<String> u;
    public java.util.Set<String> v;
    public java.util.Set<String> w;
    public Object y;
    public java.util.Date n;
    public java.util.Date lastRefresh;
    public java.util.Date C;
    public String D;

    public AccessToken(String token, String applicationId, String userId, java.util.Set<String> permissions,
                       java.util.Set<String> declinedPermissions, java.util.Set<String> expiredPermissions,
                       Object source, java.util.Date expirationTime, java.util.Date lastRefreshTime,
                       java.util.Date dataAccessExpirationTime, String graphDomain) {
        this(token, expirationTime != null ? expirationTime.getTime() : 0L);
        A = applicationId;
        B = userId;
        u = permissions;
        v = declinedPermissions;
        w = expiredPermissions;
        y = source;
        n = expirationTime;
        lastRefresh = lastRefreshTime;
        C = dataAccessExpirationTime;
        D = graphDomain;
    }

    private AccessToken(String token, long expires) {
        this.dataPosition = -1;
        this.x = token;
        this.expires = expires;
    }

    /** A token from its cached JSON form ("token" and "expires_at"). */
    public static AccessToken createFromJSONObject(JSONObject json) throws JSONException {
        // Only token and expires_at are read, so application id, user id and the permission sets
        // stay null; the SDK's version reads those too.
        return new AccessToken(json.getString("token"), json.getLong("expires_at"));
    }

    /** The current token, held by the token manager (g_2); null when none. */
    public static AccessToken getCurrentAccessToken() {
        return g_2.f.x().current;
    }

    /** Whether there is a current token that has not expired. */
    public static boolean isCurrentAccessTokenActive() {
        AccessToken token = getCurrentAccessToken();
        return token != null && System.currentTimeMillis() < token.expires;
    }
}
