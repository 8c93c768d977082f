// Stand-in for Firebase Remote Config's ConfigCacheClient (the cache over a config file).
package configstorage;

public class ConfigCache {
    public ConfigFileStorage storage;
}
