// Stand-in for Firebase Crashlytics' cached Settings (R8 merged its settings code into billing.BillingConnector): when they expire.
package settings;

public class SettingsData {
    public final long expiresAtMillis;

    public SettingsData(long expiresAtMillis) {
        this.expiresAtMillis = expiresAtMillis;
    }
}
