// Stand-in for Firebase Crashlytics' settings controller (invented name app.settings.SettingsController): request data and settings client.
package app.settings;

public class SettingsController {
    public Object requestData;
    public Object settingsClient;
}
