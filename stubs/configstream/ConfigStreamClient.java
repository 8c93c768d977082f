// Stand-in for Firebase Remote Config's realtime stream client (invented name configstream.ConfigStreamClient): when it may connect, its backoff window, clock, installations and executor; no stream is opened here.
package configstream;

import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ConfigStreamClient {
    public final MetadataStore metadataStore = new MetadataStore();
    public final Clock clock = new Clock();
    public Object installations;
    public final Executor executor = Executors.newSingleThreadExecutor();
    public int retries;

    /** No realtime stream can be opened here. */
    public boolean canConnect() {
        return false;
    }

    public void retryLater() {
        retries++;
    }

    public static class MetadataStore {
        public final BackoffMetadata backoff = new BackoffMetadata();

        public BackoffMetadata getBackoffMetadata() {
            return backoff;
        }
    }

    public static class BackoffMetadata {
        public Date backoffEndTime = new Date(0L);
    }

    public static class Clock {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
