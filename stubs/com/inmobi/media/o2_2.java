// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.o2_2): InMobi can't run here.
package com.inmobi.media;

public class o2_2 {
    public static void a(i2 owner, o2_2 request, android.os.Handler handler) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "o2_2.a");
    }
}
