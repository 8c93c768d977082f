// Stand-in for AppLovin MAX (com.applovin): AppLovinSdkConfiguration.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
    public String getCountryCode() {
        // Always "US" in this stub; AppLovin's SDK reports the country it detected.
        return "US";
    }
}
