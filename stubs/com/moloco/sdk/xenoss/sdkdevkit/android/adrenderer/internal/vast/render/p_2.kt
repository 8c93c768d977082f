// Stand-in for a Moloco SDK renderer internal (shrunk name vast.render.p_2): an HTML resource, a the key its web view is cached under.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class p_2(@JvmField val a: String)
