/*
 * Each get returns a new HandlerThread that is not yet started, so the caller must start it.
 */
package codec;

import android.os.HandlerThread;

/** Gives a new, not yet started handler thread named by the prefix and a running number. */
public final class ThreadSupplier {
    private final String prefix;
    private int count;

    public ThreadSupplier(String prefix) {
        this.prefix = prefix;
    }

    public synchronized Object get() {
        // Example: the prefix "codec" gives the names codec:0, codec:1 and so on; synchronized
        // keeps the numbers unique across callers.
        return new HandlerThread(prefix + ":" + (count++));
    }
}
