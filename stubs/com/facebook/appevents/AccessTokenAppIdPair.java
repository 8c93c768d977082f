// Stand-in for the Facebook SDK's com.facebook.appevents.AccessTokenAppIdPair: the key events are grouped by.
package com.facebook.appevents;

import java.util.Objects;

public final class AccessTokenAppIdPair {
    public final String accessTokenString;
    public final String applicationId;

    public AccessTokenAppIdPair(String accessTokenString, String applicationId) {
        this.accessTokenString = accessTokenString;
        this.applicationId = applicationId;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccessTokenAppIdPair
                && Objects.equals(((AccessTokenAppIdPair) o).accessTokenString, accessTokenString)
                && Objects.equals(((AccessTokenAppIdPair) o).applicationId, applicationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessTokenString, applicationId);
    }
}
