// Stand-in for the Moloco SDK (com.moloco.sdk.publisher): MolocoAd, the shown ad a listener is told about.
package com.moloco.sdk.publisher;

public class MolocoAd {
    public final String networkName;

    public MolocoAd(String networkName) {
        this.networkName = networkName;
    }

    @Override
    public String toString() {
        return "MolocoAd(networkName=" + networkName + ")";
    }
}
