// Stand-in for a Moloco SDK renderer internal (shrunk name internal.I_2): a web view prepared for an ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class I_2(@JvmField val html: String)
