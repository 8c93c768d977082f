// Stand-in for InMobi's AdConfig: only its web asset cache config type is named.
package com.inmobi.commons.core.configs;

public class AdConfig {
    public static class WebAssetCacheConfig {
    }
}
