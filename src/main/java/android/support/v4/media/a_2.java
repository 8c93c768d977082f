/*
 * Small static helpers that build strings and Bundles, each replacing an inline expression at its
 * callers; none keeps state.
 */
package android.support.v4.media;

import android.os.Bundle;

/**
 * The app's outlined helpers that R8 placed in the media-compat package: string concatenations
 * and a one-entry Bundle.
 */
public final class a_2 {
    private a_2() {
    }

    /** A new empty StringBuilder (app.media.TaskDispatcher's kind-7 constructor keeps one). */
    public static StringBuilder y() {
        return new StringBuilder();
    }

    /** A Bundle holding one string. */
    public static Bundle d(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** prefix + value. */
    public static String i(Object value, String prefix) {
        // The + operator uses String.valueOf, so a null value gives the prefix followed by "null".
        return prefix + value;
    }

    /** a + b + c. */
    public static String l(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends a, b, c and d to the builder and returns its text. */
    public static String q(StringBuilder builder, String a, String b, String c, String d) {
        // The builder is changed in place, so it keeps the appended text after the call, in
        // argument order.
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    /** A builder started with a + b + c + d + e. */
    public static StringBuilder w(String a, String b, String c, String d, String e) {
        // Returning the builder instead of a String lets the caller keep appending before it calls
        // toString.
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    /** A builder started with prefix + index + suffix. */
    public static StringBuilder t(int index, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        // The int is appended in decimal, so t(3, "item_", "_x") holds "item_3_x".
        builder.append(index);
        builder.append(suffix);
        return builder;
    }
}
