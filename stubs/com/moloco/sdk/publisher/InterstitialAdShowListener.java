// Stand-in for the Moloco SDK (com.moloco.sdk.publisher): InterstitialAdShowListener, the AdShowListener of interstitials.
package com.moloco.sdk.publisher;

public interface InterstitialAdShowListener extends AdShowListener {
}
