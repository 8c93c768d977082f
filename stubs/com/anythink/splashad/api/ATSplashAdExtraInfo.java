// Stand-in for TopOn / AnyThink (com.anythink): ATSplashAdExtraInfo.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
    /**
     * Always 1 in this stub, while the SDK reports how the splash was actually dismissed.
     */
    public int getDismissType() {
        return 1;
    }
}
