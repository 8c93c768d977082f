// Stand-in for Firebase Crashlytics' settings data (invented name settingsdata.AppSettings); Crashlytics does not run here.
package settingsdata;

public class AppSettings {
}
