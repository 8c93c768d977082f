// Stand-in for Firebase Remote Config's ConfigUpdateListener (real-time config updates); no real-time service runs here.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    /** New values were fetched for the keys in configUpdate; they are not active until activate(). */
    void onUpdate(ConfigUpdate configUpdate);

    /**
     * Takes any Exception here; Remote Config passes a FirebaseRemoteConfigException.
     */
    void onError(Exception error);
}
