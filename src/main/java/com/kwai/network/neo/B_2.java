/*
 * Receives the yes-or-no answer of an activity result request and only logs it; target and kind
 * are kept but never read, so every kind behaves the same.
 */
package com.kwai.network.neo;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * R8 lambda group placed in the Kwai package (app code, not the Kwai SDK). Kind 13: MainActivity's
 * POST_NOTIFICATIONS request result; the answer is logged.
 */
public final class B_2 implements ActivityResultCallback<Boolean> {
    public final Object target;
    public final int kind;

    public B_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        Log.i("weezer_music", "POST_NOTIFICATIONS granted = " + granted);
    }
}
