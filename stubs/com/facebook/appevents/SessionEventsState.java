// Stand-in for the Facebook SDK's com.facebook.appevents.SessionEventsState: the events gathered for one key.
package com.facebook.appevents;

import com.facebook.internal.AttributionIdentifiers;

import java.util.ArrayList;
import java.util.List;

public final class SessionEventsState {
    public final AttributionIdentifiers attributionIdentifiers;
    public final String anonymousAppDeviceGUID;
    public final List<AppEvent> accumulatedEvents = new ArrayList<>();

    public SessionEventsState(AttributionIdentifiers attributionIdentifiers, String anonymousAppDeviceGUID) {
        this.attributionIdentifiers = attributionIdentifiers;
        this.anonymousAppDeviceGUID = anonymousAppDeviceGUID;
    }

    public synchronized void addEvent(AppEvent event) {
        // There is no size cap here, unlike the SDK, which skips events once its buffer is full.
        accumulatedEvents.add(event);
    }
}
