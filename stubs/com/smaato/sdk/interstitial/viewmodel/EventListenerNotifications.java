// Stand-in for the Smaato SDK's interstitial EventListenerNotifications: the last error and the consumer it notifies.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialRequestError;

public class EventListenerNotifications {
    public InterstitialRequestError lastError;
    public Consumer<?> listener;

    public static void f(EventListenerNotifications notifications, InterstitialRequestError error) {
        notifications.lastError = error;
    }

    public static void n(EventListenerNotifications notifications, Consumer<?> listener) {
        notifications.listener = listener;
    }
}
