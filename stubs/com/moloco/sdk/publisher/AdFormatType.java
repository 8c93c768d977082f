// Stand-in for the Moloco SDK (com.moloco.sdk.publisher): AdFormatType, the ad format an event belongs to.
package com.moloco.sdk.publisher;

public enum AdFormatType {
    BANNER, INTERSTITIAL, REWARDED, NATIVE
}
