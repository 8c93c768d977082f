// Stand-in for an InMobi SDK internal (obfuscated com.inmobi.media.qa_2): InMobi can't run here.
package com.inmobi.media;

public class qa_2 {
    public static void a(lambdas.ContentLambda block, pa_2 value) {
        // The SDK does not run here: nothing is delivered.
        android.util.Log.d("stand-in", "qa_2.a");
    }
}
