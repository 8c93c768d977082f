// Stand-in for Moloco's MRAID ad view (obfuscated K_2): a plain view container; the placeholder has no web content.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import android.content.Context;
import android.widget.FrameLayout;

public class K_2 extends FrameLayout {
    public K_2(Context context) {
        super(context);
    }
}
