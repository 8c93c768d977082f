// Stand-in for the Mintegral SDK entry point; only the child-directed flag is kept.
package com.mbridge.msdk;

import android.content.Context;

public class MBridgeSDK {
    public boolean coppa;

    public void setCoppaStatus(Context context, boolean childDirected) {
        coppa = childDirected;
    }
}
