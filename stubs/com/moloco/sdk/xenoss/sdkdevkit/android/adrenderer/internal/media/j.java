// Stand-in for a Moloco ad-renderer media load result (obfuscated ...adrenderer.internal.media.j): loaded (i) or failed (h_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

public abstract class j {
}
