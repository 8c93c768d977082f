// Stand-in for an AppLovin SDK internal (obfuscated com.applovin.impl.g4_2): AppLovin can't run here.
package com.applovin.impl;

public class g4_2 {
    public interface b_2 {
    }

    public static void a(g4_2 owner, java.util.concurrent.Executor executor, b_2 subscriber) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "g4_2.a");
    }
}
