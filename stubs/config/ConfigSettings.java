// Stand-in for Firebase Remote Config's settings object (FirebaseRemoteConfigSettings), as ApiTask kind 9 reads it.
package config;

public class ConfigSettings {
    public long minimumFetchIntervalSeconds;
}
