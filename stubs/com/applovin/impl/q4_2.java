// Stand-in for an AppLovin SDK internal (obfuscated com.applovin.impl.q4_2): AppLovin can't run here.
package com.applovin.impl;

public class q4_2 {
    public interface a_2 {
    }
}
