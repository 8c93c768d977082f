package app.vungle;

import com.google.android.gms.ads.AdError;

/** Gets notified on the initialization status. */
public interface InitCallback {

  /** Invoked when initialization has succeeded. */
  void onInitializeSuccess();

  /** Invoked when initialization has failed with the given error. */
  void onInitializeFailed(AdError error);
}
