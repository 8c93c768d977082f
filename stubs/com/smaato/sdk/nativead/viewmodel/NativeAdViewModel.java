// Stand-in for Smaato's NativeAdViewModel (com.smaato.sdk.nativead.viewmodel.NativeAdViewModel): the state of one Smaato native ad; no Smaato ad loads here.
package com.smaato.sdk.nativead.viewmodel;

import android.util.Log;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.repository.NativeAdRepository;

import java.lang.ref.WeakReference;

public class NativeAdViewModel {
    public final NativeAdRepository nativeAdRepository = new NativeAdRepository();
    public Object omViewabilityTracker;
    public WeakReference<NativeAdRenderer> nativeAdRendererRef = new WeakReference<>(null);
    private boolean ttlTimerRunning;

    /** The ad server answered. */
    public static void h(NativeAdViewModel model, AdResponse response) {
        Log.d("Smaato", "native ad response " + response);
    }

    /** The ad request failed. */
    public static void g(NativeAdViewModel model, Throwable error) {
        Log.d("Smaato", "native ad failed: " + error);
    }

    public void stopTTLTimer() {
        ttlTimerRunning = false;
    }
}
