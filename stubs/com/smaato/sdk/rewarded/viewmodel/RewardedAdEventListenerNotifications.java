// Stand-in for Smaato's rewarded ad listener notifications.
package com.smaato.sdk.rewarded.viewmodel;

public class RewardedAdEventListenerNotifications {
    public static void m(com.smaato.sdk.rewarded.EventListener listener, RewardedAdEventListenerNotifications owner, Throwable error) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "RewardedAdEventListenerNotifications.m");
    }
}
