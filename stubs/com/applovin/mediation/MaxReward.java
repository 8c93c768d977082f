// Stand-in for AppLovin MAX (com.applovin): MaxReward.
package com.applovin.mediation;

public class MaxReward {
    /**
     * The label and amount are fixed here, while MAX gives the reward of the ad that was shown.
     */
    public String getLabel() {
        return "reward";
    }

    public int getAmount() {
        return 1;
    }
}
