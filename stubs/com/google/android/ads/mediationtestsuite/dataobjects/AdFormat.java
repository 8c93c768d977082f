// Stand-in for the Google Mobile Ads mediation test suite's AdFormat (com.google.android.ads.mediationtestsuite.dataobjects): the format a network config tests.
package com.google.android.ads.mediationtestsuite.dataobjects;

public enum AdFormat {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    NATIVE("native");

    private final String formatString;

    AdFormat(String formatString) {
        this.formatString = formatString;
    }

    public String getFormatString() {
        return formatString;
    }

    /** A loader of a test ad of this format for the config, shown in the holder's row. */
    public com.google.android.ads.mediationtestsuite.utils.AdLoader createAdLoader(NetworkConfig config, app.adtest.ui.AdLoadHolder holder) {
        // The holder argument is ignored; the loader is built from the config alone.
        return new com.google.android.ads.mediationtestsuite.utils.AdLoader(config);
    }
}
