/*
 * Static helpers that build a message by string concatenation and log it at info level under the
 * given tag. n builds the text and u logs what n returns.
 */
package com.anythink.basead.exoplayer.f;

import android.util.Log;

/**
 * The app's outlined message helpers that R8 placed in the TopOn package: they build a message
 * from a prefix, a value and a suffix, and log it at info level under the given tag.
 */
public final class f_2 {
    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private f_2() {
    }

    /** Appends text to the builder and logs the result. */
    public static void B(StringBuilder builder, String text, String tag) {
        // Changes the caller's builder, so the appended text stays in it after the log.
        builder.append(text);
        Log.i(tag, builder.toString());
    }

    /** Logs prefix + code + middle + text. */
    public static void u(int code, String prefix, String middle, String text, String tag) {
        Log.i(tag, n(code, prefix, middle, text));
    }

    /** Returns prefix + code + middle + text. */
    public static String n(int code, String prefix, String middle, String text) {
        // Example: n(3, "id=", " name=", "x") returns "id=3 name=x".
        return prefix + code + middle + text;
    }
}
