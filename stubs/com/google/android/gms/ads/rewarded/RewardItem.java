// Stand-in for Google Mobile Ads (com.google.android.gms.ads): RewardItem.
package com.google.android.gms.ads.rewarded;

public class RewardItem {
    /**
     * Fixed here; the SDK returns the ad unit's configured amount.
     */
    public int getAmount() {
        return 1;
    }

    public String getType() {
        return "reward";
    }
}
