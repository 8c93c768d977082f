// Stand-in for WorkManager's Constraints (obfuscated androidx.work.d_2): network type, flags, delays and trigger URIs.
package androidx.work;

import java.util.Set;

/**
 * Holds one set of work constraints in final fields, all set once by the constructor, with the
 * network type stored as an int.
 */
public class d_2 {
    public final int requiredNetworkType;
    public final boolean requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow;
    public final long contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis;
    public final Set<?> contentUriTriggers;

    public d_2(int requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow,
            boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis,
            Set<?> contentUriTriggers) {
        this.requiredNetworkType = requiredNetworkType;
        this.requiresCharging = requiresCharging;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresStorageNotLow = requiresStorageNotLow;
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
        this.contentUriTriggers = contentUriTriggers;
    }
}
