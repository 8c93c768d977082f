// Stand-in for Firebase Crashlytics' SettingsProvider (invented name settings.SettingsProvider): only passed along to the crash handling step.
package settings;

public interface SettingsProvider {
}
