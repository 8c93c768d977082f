// Stand-ins for Moloco SDK button tracking (shrunk names core.services.d_2, g_2, h_2): a button's type, position and size in dp.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

data class g_2(@JvmField val x: Float, @JvmField val y: Float)

data class h_2(@JvmField val width: Float, @JvmField val height: Float)

data class d_2(@JvmField val a: Any?, @JvmField val position: g_2?, @JvmField val size: h_2?)
