// Stand-in for the Moloco SDK's parsed VAST ad (shrunk name vast.render.a_2).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public class a_2 {
}
