// Stand-in for the Facebook SDK's FeatureManager.Callback (obfuscated n_2; library internal of app.media.bundle.MediaHandler).
package com.facebook.internal;

public interface n_2 {
    void a(boolean enabled);
}
