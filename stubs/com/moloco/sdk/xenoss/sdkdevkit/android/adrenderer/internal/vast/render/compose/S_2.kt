// Stand-in for a Moloco SDK renderer lambda (shrunk name vast.render.compose.S_2): makes the view of an ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import android.content.Context
import android.view.View
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.o_2

class S_2 {
    fun invoke(context: Context, ad: o_2): Any = View(context)
}
