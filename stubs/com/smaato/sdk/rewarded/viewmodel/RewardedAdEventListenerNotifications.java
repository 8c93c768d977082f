// Stand-in for Smaato's rewarded ad listener notifications.
package com.smaato.sdk.rewarded.viewmodel;

public class RewardedAdEventListenerNotifications {
    public static void m(com.smaato.sdk.rewarded.EventListener listener, RewardedAdEventListenerNotifications owner, Throwable error) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "RewardedAdEventListenerNotifications.m");
    }

    public static void e(com.smaato.sdk.rewarded.EventListener listener, com.smaato.sdk.rewarded.RewardedRequestError error) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "RewardedAdEventListenerNotifications.e");
    }

    public static void g(RewardedAdEventListenerNotifications owner, com.smaato.sdk.core.util.fi.Consumer<com.smaato.sdk.rewarded.EventListener> action) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "RewardedAdEventListenerNotifications.g");
    }
}
