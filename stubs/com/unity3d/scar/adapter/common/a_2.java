// Stand-in for Unity SCAR adapter's GMA error (com.unity3d.scar.adapter.common, obfuscated a_2): the error of an ad shown before it loaded.
package com.unity3d.scar.adapter.common;

import scaradapter.AdRequestInfo;

public class a_2 {
    public final int code;
    public final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The "ad not loaded" error of a request. */
    public static a_2 a(AdRequestInfo requestInfo) {
        return new a_2(4, "Missing ad for placement " + requestInfo.id);
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
