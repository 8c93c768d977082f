// Stand-in for Firebase Crashlytics' CurrentTimeProvider (used by the settings code merged into billing.BillingConnector).
package state;

public interface AppStateListener {
    long getCurrentTimeMillis();
}
