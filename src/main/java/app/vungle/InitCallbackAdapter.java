/*
 * Bridges InitCallback events to a mediation InitializationCompleteCallback. Success is passed
 * straight through, while a failure is logged under the Vungle adapter's tag and reported as the
 * error's string form.
 */
package app.vungle;

import android.util.Log;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

/**
 * An implementation of {@link InitCallback} that will map events into {@link
 * InitializationCompleteCallback}.
 */
public final class InitCallbackAdapter implements InitCallback {

  public final InitializationCompleteCallback callback;

  public InitCallbackAdapter(InitializationCompleteCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onInitializeSuccess() {
    callback.onInitializationSucceeded();
  }

  @Override
  public final void onInitializeFailed(AdError error) {
    Log.w(VungleMediationAdapter.TAG, error.toString());
    // The same toString text is both logged and sent, since the mediation callback takes a String
    // rather than an AdError.
    callback.onInitializationFailed(error.toString());
  }
}
