/*
 * Two static shortcuts that return a StringBuilder with the given text already appended, leaving
 * the caller to append more and call toString.
 */
package com.mbridge.msdk.advanced.manager;

/**
 * The app's outlined StringBuilder helpers that R8 placed in the Mintegral package (not a Mintegral
 * SDK class).
 */
public final class e_2 {
    private e_2() {
    }

    /** A builder started with a + b + c. */
    public static StringBuilder i(String a, String b, String c) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        return builder;
    }

    /** A builder started with prefix + value. */
    public static StringBuilder e(int value, String prefix) {
        // Mind the argument order: prefix comes second but is written first, so e(5, "id=") holds
        // "id=5".
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        return builder;
    }
}
