// Stand-in for Google Mobile Ads (com.google.android.gms.ads): AdValue (the paid-event value; the stand-in never pays).
package com.google.android.gms.ads;

public class AdValue {
    public long getValueMicros() {
        // Always zero, unlike the value of a real paid event.
        return 0L;
    }

    public String getCurrencyCode() {
        return "USD";
    }

    public int getPrecisionType() {
        return 0;
    }
}
