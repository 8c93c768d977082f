// Stand-in for the Facebook SDK's AppEventStore (shrunk to com.facebook.appevents.j): v() persists one pair's queued events; here they stay in memory.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class j {
    public static final Map<AccessTokenAppIdPair, List<AppEvent>> persisted = new HashMap<>();

    private j() {
    }

    public static synchronized void v(AccessTokenAppIdPair pair, SessionEventsState state) {
        List<AppEvent> events = persisted.get(pair);
        if (events == null) {
            events = new ArrayList<>();
            persisted.put(pair, events);
        }
        synchronized (state) {
            // Events stay in memory; the SDK's AppEventStore writes them to a file.
            events.addAll(state.accumulatedEvents);
        }
    }
}
