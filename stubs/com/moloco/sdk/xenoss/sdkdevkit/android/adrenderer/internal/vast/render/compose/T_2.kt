// Stand-in for a Moloco SDK renderer lambda (shrunk name vast.render.compose.T_2): the restart block of the HTML resource view.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.p_2
import ui.ModifierChain

class T_2(@JvmField val htmlResource: p_2, @JvmField val modifier: ModifierChain, @JvmField val changed: Int, @JvmField val kind: Int)
