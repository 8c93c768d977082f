// Stand-in for an AppLovin SDK internal (obfuscated com.applovin.impl.d5_2): AppLovin can't run here.
package com.applovin.impl;

public class d5_2 {
    public static void e(d5_2 owner, r4_2 id, q4_2.a_2 callback) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "d5_2.e");
    }
}
