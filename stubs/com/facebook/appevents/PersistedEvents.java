// Stand-in for the Facebook SDK's com.facebook.appevents.PersistedEvents: events saved per key.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.List;

public final class PersistedEvents {
    public final HashMap<AccessTokenAppIdPair, List<AppEvent>> events = new HashMap<>();
}
