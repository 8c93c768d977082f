// Stand-in for Firebase Crashlytics' settings fetch task (invented name app.async.SettingsLoader): holds the settings controller.
package app.async;

public class SettingsLoader {
    public Object controller;
}
