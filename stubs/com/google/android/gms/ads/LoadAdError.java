// Stand-in for Google Mobile Ads (com.google.android.gms.ads): LoadAdError.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The last two are the cause and the response info; the stand-in keeps neither. */
    public LoadAdError(int code, String message, String domain, AdError cause, Object responseInfo) {
        super(code, message, domain);
    }
}
