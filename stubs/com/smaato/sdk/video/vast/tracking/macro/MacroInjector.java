// Stand-in for the Smaato SDK's VAST MacroInjector; a() puts one macro value into a tracking URL.
package com.smaato.sdk.video.vast.tracking.macro;

import java.util.Map;

public class MacroInjector {
    public static String a(MacroInjector injector, Map.Entry<String, String> macro, String url) {
        return url.replace(macro.getKey(), macro.getValue());
    }
}
