// Stand-in for the Facebook SDK's com.facebook.appevents.AppEvent: one logged event.
package com.facebook.appevents;

public final class AppEvent {
    public final String name;

    public AppEvent(String name) {
        this.name = name;
    }
}
