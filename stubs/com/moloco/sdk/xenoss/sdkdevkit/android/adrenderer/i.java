// Stand-in for Moloco's ad renderer interface (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i): something that can be destroyed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public interface i {
    void destroy();
}
