// Stand-in for a Vungle SDK internal (obfuscated VungleInternal.b): the SDK does not run here, so it gives back nothing.
package com.vungle.ads.internal;

import app.vungle.VungleParams;

public final class VungleInternal {
    public static Object b(VungleParams params) {
        return null;
    }
}
