// Stand-in for the Adjust SDK's com.adjust.sdk.AdjustAdRevenue: the fields of one ad revenue report.
package com.adjust.sdk;

public class AdjustAdRevenue {
    public final String source;
    public Double revenue;
    public String currency;
    public Integer adImpressionsCount;
    public String adRevenueNetwork;
    public String adRevenueUnit;
    public String adRevenuePlacement;

    public AdjustAdRevenue(String source) {
        this.source = source;
    }

    public void setRevenue(Double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setAdImpressionsCount(int count) {
        this.adImpressionsCount = count;
    }

    public void setAdRevenueNetwork(String network) {
        this.adRevenueNetwork = network;
    }

    public void setAdRevenueUnit(String unit) {
        this.adRevenueUnit = unit;
    }

    public void setAdRevenuePlacement(String placement) {
        this.adRevenuePlacement = placement;
    }

    @Override
    public String toString() {
        return source + " " + revenue + " " + currency + " x" + adImpressionsCount + " " + adRevenueNetwork
                + " " + adRevenueUnit + " " + adRevenuePlacement;
    }
}
