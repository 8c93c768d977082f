// Stand-in for the Facebook SDK's AppEventQueue (shrunk to com.facebook.appevents.i): a flush writes out the queued events of the AppEventsLogger stand-in.
package com.facebook.appevents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class i {
    /** The queued events per access-token/app pair. */
    public static final AppEventCollection a = new AppEventCollection();
    /** The queue's single thread, on which delayed flushes run. */
    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor();
    /** The delayed flush waiting to run, null when none. */
    public static volatile ScheduledFuture<?> c;
    /** The delayed flush: clears c and flushes. */
    public static final Runnable d = () -> {
        c = null;
        flush();
    };

    private i() {
    }

    /** Flushes the queued app events; reason is the SDK's flush reason code. */
    public static void c(int reason) {
        // The reason is ignored here, and a flush only writes events to the log instead of sending
        // them.
        flush();
    }

    /** Flushes the queued app events at once (the pending-event threshold was passed). */
    public static void d(int reason) {
        flush();
    }

    private static void flush() {
        AppEventsLogger.newLogger(com.facebook.o_2.a()).flush();
    }
}
