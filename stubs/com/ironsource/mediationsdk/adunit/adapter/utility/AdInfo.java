// Stand-in for LevelPlay's AdInfo (com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo): the network and revenue of a shown ad.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    /**
     * Only the network here; LevelPlay's AdInfo also offers revenue and more through getters.
     */
    public final String adNetwork;

    public AdInfo(String adNetwork) {
        this.adNetwork = adNetwork;
    }
}
