// Stand-in for the Facebook SDK's com.facebook.internal.AttributionIdentifiers: no advertising id can be read here, so none is returned.
package com.facebook.internal;

import android.content.Context;

public final class AttributionIdentifiers {
    private AttributionIdentifiers() {
    }

    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        // Always gives null, where the SDK reads the device's attribution ids.
        return null;
    }
}
