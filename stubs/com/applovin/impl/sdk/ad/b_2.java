// Stand-in for an AppLovin SDK internal (obfuscated com.applovin.impl.sdk.ad.b_2): AppLovin can't run here.
package com.applovin.impl.sdk.ad;

public class b_2 {
}
