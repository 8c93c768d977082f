// Stand-in for Firebase Crashlytics' settings request data (invented name settingsdata.AppDetails): the app and device values sent with a settings request.
package settingsdata;

public class AppDetails {
    public String googleAppId;
    public String buildVersion;
    public String displayVersion;
    public int source;
    public String instance;
    public String deviceModel;
    public String osBuildVersion;
    public String osDisplayVersion;
    public InstallIdProvider installIdProvider;

    /** Crashlytics' installation id source. */
    public static class InstallIdProvider {
        public InstallIds installIds = new InstallIds();

        public InstallIds getInstallIds() {
            return installIds;
        }
    }

    public static class InstallIds {
        public String crashlyticsInstallId;
    }
}
