/*
 * Collects the SDK's server endpoints as constant URL strings, split across API, tracking, data,
 * ADX and CDN hosts. The only value computed at run time is euCheckUrl, built once when the class
 * loads from a host chosen by ATSDK.isCnSDK(). The getters return the bare hostnames that the
 * constant URLs embed.
 */
package com.anythink.core.common.endpoints;

import com.anythink.core.api.ATSDK;

public final class ApiUrls {
    protected static final String apiHost = "api.sdkhost.example";

    public static final String hostSettingUrl = "https://cdn.sdkhost.example/hostsetting/tpn/index.html";

    public static final String appSettingUrl = "https://api.sdkhost.example/v2/open/app";

    public static final String placementSettingUrl = "https://api.sdkhost.example/v2/open/placement";

    public static final String realtimeWaterfallUrl = "https://ssapi.sdkhost.example/sdk/realtime_waterfall";

    public static final String placementWaterfallUrl = "https://api.sdkhost.example/v2/open/pl_wf";

    public static final String daUrl = "https://da.sdkhost.example/v1/open/da";

    public static final String trackingUrl = "https://tk.sdkhost.example/v1/open/tk";

    public static final String empty = "";

    public static final String privacyPolicySettingUrl = "https://img.sdkhost.example/gdpr/PrivacyPolicySetting.html";

    /**
     * Declared final without a value, so it must be assigned exactly once, in the static
     * initializer below.
     */
    public static final String euCheckUrl;

    public static final String adxBidUrl = "https://adx.sdkhost.example/bid";

    public static final String adxRequestUrl = "https://adx.sdkhost.example/request";

    public static final String adxTrackingUrl = "https://adxtk.sdkhost.example/v1";

    public static final String adxOpenApiUrl = "https://adx.sdkhost.example/openapi/req";

    public static final String rrdUrl = "https://tk.sdkhost.example/ss/rrd";

    public static final String areaUrl = "https://api.sdkhost.example/v2/open/area";

    public static final String adapterUrl = "https://api.sdkhost.example/v2/open/m_adapter";

    static {
        String str;
        if (ATSDK.isCnSDK()) {
            str = "api.sdkhost.example";
        } else {
            AdListener2.getInstance();
            str = AdListener2.getApiDomain();
        }
        // Only the host varies; the scheme and the /v2/open/eu path are fixed.
        euCheckUrl = "https://" + str + "/v2/open/eu";
    }

    /**
     * Returns the same literal as apiHost.
     */
    public static String getApiHost() {
        return "api.sdkhost.example";
    }

    private static String getTrackingHost() {
        return "tk.sdkhost.example";
    }

    private static String getDaHost() {
        return "da.sdkhost.example";
    }

    private static String getAdxHost() {
        return "adx.sdkhost.example";
    }

    // The CN SDK always uses the fixed API host; other builds ask for the configured one.
    private static String getEuHost() {
        if (ATSDK.isCnSDK()) {
            return "api.sdkhost.example";
        }
        AdListener2.getInstance();
        // Makes the same choice as the static initializer but runs on every call rather than
        // caching the result.
        return AdListener2.getApiDomain();
    }

    private static String getServerSideApiHost() {
        return "ssapi.sdkhost.example";
    }
}
