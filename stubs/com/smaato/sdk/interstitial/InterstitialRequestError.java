// Stand-in for the Smaato SDK's InterstitialRequestError.
package com.smaato.sdk.interstitial;

public class InterstitialRequestError {
}
