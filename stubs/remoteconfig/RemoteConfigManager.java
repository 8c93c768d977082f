// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (only its metadata store, which ApiTask kind 9 writes).
package remoteconfig;

import configstorage.SettingsStore;

public class RemoteConfigManager {
    public SettingsStore cache;
}
