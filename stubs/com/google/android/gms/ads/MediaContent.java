// Stand-in for Google Mobile Ads (com.google.android.gms.ads): MediaContent (the placeholder has none).
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
