// Stand-in for Google Mobile Ads (com.google.android.gms.ads): InitializationStatus.
package com.google.android.gms.ads.initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    /**
     * Always empty here; the SDK reports one status per adapter.
     */
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
