// Stand-in for Firebase Crashlytics' controller state (invented name app.tasks2.Config): crash marker, pending session id, metadata and log holder.
package app.tasks2;

import app.ads2.RemoteConfigHelper;

public class Config {
    public RemoteConfigHelper marker;
    public Validator validator;
    public SessionMetadata headers;
    public TelemetryHolder telemetryHolder = new TelemetryHolder();
    public String pendingId;

    public String getPendingId() {
        return pendingId;
    }

    public interface Validator {
        boolean isValid(String id);
    }

    public static class TelemetryHolder {
        public Object logger;
    }
}
