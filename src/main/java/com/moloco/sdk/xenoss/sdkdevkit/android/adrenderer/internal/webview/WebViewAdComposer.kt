/*
 * Acts as a nine-argument function that builds an N_2 view for a web-view ad. It casts its untyped
 * arguments back to their expected types and assigns a fixed view id. It then sets as content an
 * AdWebViewContent closure that carries those values together with this object's sessionKey and
 * onAction.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.webkit.WebView

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderState

import kotlin.jvm.internal.Lambda

import m0.N_2

import flow.internal.b0_2

/**
 * Creates the compose view that renders the ad web view.
 */
class WebViewAdComposer(
    @JvmField val sessionKey: Long,
    @JvmField val onAction: cc.f_2,
) : Lambda<Any?>(9), cc.m_2 {

    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        arg5: Any?,
        arg6: Any?,
        arg7: Any?,
        arg8: Any?,
        arg9: Any?,
    ): Any? {
        // Arguments must arrive in this order and with these types; a mismatch throws
        // ClassCastException, and a null arg1 to arg6 or arg9 throws too.
        val context = arg1 as Context
        val webView = arg2 as WebView
        val height = (arg3 as Number).toInt()
        val canClose = arg4 as b0_2
        val onButtonRendered = arg5 as cc.d_2
        val onClose = arg6 as cc.a_2
        val adRenderState = arg7 as AdRenderState?
        val density = (arg8 as D0.d_2).n
        val isVisible = arg9 as Boolean
        return N_2(context).apply {
            id = 2131363369
            setContent(
                N.d_2(852256256, true,
                    AdWebViewContent(webView, height, onButtonRendered, onClose, sessionKey, onAction, adRenderState, density, isVisible, canClose, 1)
                )
            )
        }
    }
}
