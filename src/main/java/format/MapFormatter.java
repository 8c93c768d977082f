/*
 * Groups string helpers with a null guard for subscription handles. builderOf and concat build
 * text with a StringBuilder. track rejects a null handle with a NullPointerException that names
 * the flags value, and attach, put, schedule, register and hold all delegate to it, so every call
 * site gets the same check and the handle back unchanged for chaining.
 */
package format;

/**
 * Small merged helpers: string building, and the check that a subscription handle returned by
 * subscribe()/start() is there before it is dropped.
 */
public final class MapFormatter {

    private MapFormatter() {
    }

    /** A StringBuilder that starts with text. */
    public static StringBuilder builderOf(String text) {
        StringBuilder builder = new StringBuilder();
        // A null text starts the builder with the four letters "null", as StringBuilder.append
        // does.
        builder.append(text);
        return builder;
    }

    /** The parts joined in order. */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            // A null part is likewise appended as "null".
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Checks that a subscription handle is not null and returns it; flags is the call-site marker
     * the callers pass (16).
     */
    public static <T> T track(int flags, T handle) {
        if (handle == null) {
            throw new NullPointerException("subscribe(...) returned null (flags " + flags + ")");
        }
        return handle;
    }

    public static <T> T attach(int flags, T handle) {
        return track(flags, handle);
    }

    public static <T> T put(int flags, T handle) {
        return track(flags, handle);
    }

    public static <T> T schedule(int flags, T handle) {
        return track(flags, handle);
    }

    public static <T> T register(int flags, T handle) {
        return track(flags, handle);
    }

    public static <T> T hold(int flags, T handle) {
        return track(flags, handle);
    }
}
