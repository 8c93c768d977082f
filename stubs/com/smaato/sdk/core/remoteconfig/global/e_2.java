// Stand-in for a Smaato SDK remote-config internal (shrunk name com.smaato.sdk.core.remoteconfig.global.e_2): the map of config values.
package com.smaato.sdk.core.remoteconfig.global;

import java.util.HashMap;
import java.util.Map;

public class e_2 {
    public final Map<String, Object> a = new HashMap<>();
}
