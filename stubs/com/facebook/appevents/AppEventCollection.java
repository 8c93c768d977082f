// Stand-in for the Facebook SDK's AppEventCollection: the queued app events per access-token/app pair (nothing is sent).
package com.facebook.appevents;

import java.util.HashMap;
import java.util.Map;

public final class AppEventCollection {
    private final Map<AccessTokenAppIdPair, SessionEventsState> states = new HashMap<>();

    /** The events queued for the pair; a new empty state when there are none yet. */
    public synchronized SessionEventsState getSessionState(AccessTokenAppIdPair pair) {
        SessionEventsState state = states.get(pair);
        if (state == null) {
            // Identifiers and device id are null here; the SDK fills both from the application
            // context.
            state = new SessionEventsState(null, null);
            states.put(pair, state);
        }
        return state;
    }

    public synchronized int getTotalEventCount() {
        int count = 0;
        for (SessionEventsState state : states.values()) {
            count += state.accumulatedEvents.size();
        }
        return count;
    }
}
