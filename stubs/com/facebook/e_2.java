// Stand-in for a class the shrinker merged into the Facebook SDK's package (com.facebook.e_2): a callback group chosen by kind; kind 18 is the completion listener of the messaging token request.
package com.facebook;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class e_2 implements OnCompleteListener<Object> {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    /** Logs the token the request got, or why it failed. */
    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            Log.i("weezer_music", "messaging token = " + task.getResult());
        } else {
            Log.w("weezer_music", "messaging token failed: " + task.getException());
        }
    }
}
