// Stand-in for an AppLovin SDK internal (obfuscated com.applovin.impl.mediation.ads.a_2): AppLovin can't run here.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
