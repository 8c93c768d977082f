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
}
