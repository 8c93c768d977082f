// Stand-in for TopOn / AnyThink (com.anythink): ATAdInfo — describes a placeholder ad that earned nothing.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    /**
     * These are fixed values in this stub, whereas the real ATAdInfo reports the network and
     * revenue of the ad that filled.
     */
    public String getNetworkName() {
        return "StandIn";
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getAdsourceId() {
        return "";
    }

    public Double getPublisherRevenue() {
        return 0.0;
    }

    public double getEcpm() {
        return 0.0;
    }

    public String getCurrency() {
        return "USD";
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + placementId + "}";
    }
}
