// Stand-in for an AppLovin SDK internal (obfuscated com.applovin.impl.r1_2): AppLovin can't run here.
package com.applovin.impl;

public class r1_2 {
    public static void o(r1_2 owner, com.applovin.impl.b_2 list, g4_2 format) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "r1_2.o");
    }
}
