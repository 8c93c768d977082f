/*
 * Builds three ad screens from the composer calls below: a plain web-view container, an MRAID
 * container that also follows the controller's view-state flow, and the web-view box itself with
 * an optional close countdown and a button driven by the renderer service. Each method runs the
 * same sequence. It opens groups, creates or reuses the box node depending on composer.O, and
 * writes the measure policy, density and layout direction. It then emits children and ends with a
 * fixed run of composer.p calls. The two container methods share one remembered b0_2 between their
 * content and their back handler. Each method finally registers a restart object that repeats the
 * call with the same arguments.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import D.t_2

import F.V_2
import F.p_2

import W.q_2
import W.y_2

import android.app.Activity
import android.webkit.WebView

import com.moloco.sdk.internal.publisher.PublisherAdCallback
import com.moloco.sdk.service_locator.ServiceLocator
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRenderState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.AdRendererConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.RendererService
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidWebView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AlignedButtonContent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ButtonStateAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.RendererServiceAction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.CloseCountdown
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdViewState

import m0.O_2
import m0.q0_2

import flow.internal.b0_2
import flow.internal.i0_2

import y.H_2
import y.o_2

/**
 * Holds only static entry points and a constant, so it keeps no state between calls; all
 * remembered values live in the composer.
 */
object AdWebViewScreens {

    /**
     * Composable function to render the whole ad container view in Compose.
     */
    @JvmStatic
    fun renderAdContainer(
        activity: Activity?,
        webView: WebView,
        height: Int,
        publisherCallback: PublisherAdCallback?,
        closeHandler: I7.d_2?,
        adWebViewRenderer: WebViewAdComposer,
        rendererConfig: AdRendererConfig?,
        composer: p_2,
        changed: Int,
    ) {
        composer.N(-1336318846)
        // The box modifier wraps R.h_2.n with H_2.a and passes it, q_2.b and y_2.a to cd.a_2.e;
        // renderAdWebView makes the same call with backgroundColor in place of q_2.b.
        val modifier: R.j = cd.a_2.e(H_2.a(R.h_2.n), q_2.b, y_2.a)
        composer.M(733328855)
        val measurePolicy: j0.n_2 = o_2.c(R.a_2.n, false, composer)
        composer.M(-1323940314)
        val density = composer.j(O_2.e) as D0.b_2
        val layoutDirection = composer.j(O_2.k) as D0.i
        val viewConfiguration = composer.j(O_2.o) as q0_2
        val nodeFactory: l0.d_2 = l0.b_2.b
        val skippableUpdate: N.d_2 = Dd.l_2.c0(modifier)
        composer.O()
        // composer.O chooses between building a new node from nodeFactory and the X() path; the
        // three property writes below run in both cases.
        if (composer.O) {
            composer.k(nodeFactory)
        } else {
            composer.X()
        }
        composer.x = false
        F.e_2.M(composer, l0.b_2.e, measurePolicy)
        F.e_2.M(composer, l0.b_2.d, density)
        F.e_2.M(composer, l0.b_2.f, layoutDirection)
        l1.a_2.o(0, skippableUpdate, l1.a_2.d(composer, viewConfiguration, l0.b_2.g, composer), composer, 2058660585)
        composer.M(-2137368960)
        // The height is boxed so composer.e can compare it with the stored value; the b0_2 is
        // rebuilt when the height changes or when the slot still holds the F.l_2.a marker.
        val boxedHeight: Any = height
        composer.M(1157296644)
        val heightChanged = composer.e(boxedHeight)
        var remembered = composer.F()
        if (heightChanged || remembered === F.l_2.a) {
            // The flag depends only on whether height is zero: height 0 gives i0_2.c(true), and
            // heights 5 or 7 both give i0_2.c(false), though a change from 5 to 7 still builds a
            // new instance.
            remembered = i0_2.c(height == 0)
            composer.U(remembered)
        }
        composer.p(false)
        val canClose = remembered as b0_2
        // The content receives the same canClose instance that the back handler gets below, so
        // both read one value.
        com.bumptech.glide.d_2.a(
            AdContainerContent(adWebViewRenderer, webView, height, canClose, publisherCallback, rendererConfig, closeHandler),
            null, null, composer, 0, 6
        )
        // The back handler is built from the same canClose and closeHandler as the content.
        rd.c_2.a(false, AdContainerBackHandler(canClose, closeHandler, 1), composer, 0)
        rd.c_2.f(activity, composer, 8)
        composer.p(false)
        composer.p(false)
        composer.p(true)
        composer.p(false)
        composer.p(false)
        // When composer.r() returns null there is nothing to register and the method returns
        // early.
        val scope = composer.r() ?: return
        // Restarts this group on recomposition.
        scope.d = RenderAdContainerRestart(activity, webView, height, publisherCallback, closeHandler, adWebViewRenderer, rendererConfig, changed)
    }

    /**
     * Composable function to render MraidAd in Compose.
     */
    @JvmStatic
    fun renderMraidAdContainer(
        activity: Activity?,
        adViewController: AdViewController?,
        webView: MraidWebView,
        height: Int,
        closeHandler: I7.d_2?,
        adWebViewRenderer: WebViewAdComposer,
        rendererConfig: AdRendererConfig?,
        closeButtonCallback: cc.b_2?,
        overlayContent: N.d_2?,
        composer: p_2,
        changed: Int,
    ) {
        composer.N(-1840546172)
        // Same modifier as in renderAdContainer, then passed through semantics with the
        // "MraidAdContainerScreen" tag.
        val modifier: R.j = com.bumptech.glide.c_2.semantics(
            cd.a_2.e(H_2.a(R.h_2.n), q_2.b, y_2.a), false,
            t_2("MraidAdContainerScreen", 3)
        )
        composer.M(733328855)
        val measurePolicy: j0.n_2 = o_2.c(R.a_2.n, false, composer)
        composer.M(-1323940314)
        val density = composer.j(O_2.e) as D0.b_2
        val layoutDirection = composer.j(O_2.k) as D0.i
        val viewConfiguration = composer.j(O_2.o) as q0_2
        val nodeFactory: l0.d_2 = l0.b_2.b
        val skippableUpdate: N.d_2 = Dd.l_2.c0(modifier)
        composer.O()
        if (composer.O) {
            composer.k(nodeFactory)
        } else {
            composer.X()
        }
        composer.x = false
        F.e_2.M(composer, l0.b_2.e, measurePolicy)
        F.e_2.M(composer, l0.b_2.d, density)
        F.e_2.M(composer, l0.b_2.f, layoutDirection)
        l1.a_2.o(0, skippableUpdate, l1.a_2.d(composer, viewConfiguration, l0.b_2.g, composer), composer, 2058660585)
        composer.M(-2137368960)
        val boxedHeight: Any = height
        composer.M(1157296644)
        val heightChanged = composer.e(boxedHeight)
        var remembered = composer.F()
        if (heightChanged || remembered === F.l_2.a) {
            remembered = i0_2.c(height == 0)
            composer.U(remembered)
        }
        composer.p(false)
        val canClose = remembered as b0_2
        // adViewController must be non-null here, because the !! throws a NullPointerException
        // otherwise; the flow is collected as state through the composer.
        val viewState = F.e_2.u(adViewController!!.viewStateFlow(), composer)
        // The current view state is cast to AdViewState? and given to Pb.K_2.b, which wraps the
        // MRAID content in a composable lambda.
        Pb.K_2.b(
            viewState.value as AdViewState?, null, null,
            N.e_2.b(composer, 1935552634, MraidAdContent(adWebViewRenderer, webView, height, canClose, rendererConfig, closeHandler)),
            composer, 3072, 6
        )
        // The controller, the same view state, the overlay and the close-button callback all go to
        // one call that is separate from the main content.
        com.bumptech.glide.d_2.d(adViewController, viewState.value as AdViewState?, overlayContent, closeButtonCallback, composer, 6)
        rd.c_2.a(false, MraidBackHandler(canClose, closeHandler, 1), composer, 0)
        rd.c_2.f(activity, composer, 8)
        composer.p(false)
        composer.p(false)
        composer.p(true)
        composer.p(false)
        composer.p(false)
        val scope = composer.r() ?: return
        // Restarts this group on recomposition.
        scope.d = N.c_2(
            activity, adViewController, webView, height, closeHandler, adWebViewRenderer, rendererConfig,
            closeButtonCallback, overlayContent, changed
        )
    }

    /**
     * Composable function to render the WebView in Compose.
     */
    @JvmStatic
    fun renderAdWebView(
        view: WebView?,
        height: Int,
        canCloseState: V_2?,
        onButtonRendered: cc.d_2?,
        onClose: cc.a_2?,
        backgroundColor: Long,
        closeButtonCallback: cc.b_2?,
        adRenderState: AdRenderState?,
        buttonPadding: Float,
        isVisible: Boolean,
        composer: p_2,
        changed: Int,
    ) {
        composer.N(1270178777)
        val baseModifier = R.h_2.n
        val modifier: R.j = cd.a_2.e(H_2.a(baseModifier), backgroundColor, y_2.a)
        composer.M(733328855)
        val measurePolicy: j0.n_2 = o_2.c(R.a_2.n, false, composer)
        composer.M(-1323940314)
        val density = composer.j(O_2.e) as D0.b_2
        val layoutDirection = composer.j(O_2.k) as D0.i
        val viewConfiguration = composer.j(O_2.o) as q0_2
        val nodeFactory: l0.d_2 = l0.b_2.b
        val skippableUpdate: N.d_2 = Dd.l_2.c0(modifier)
        composer.O()
        if (composer.O) {
            composer.k(nodeFactory)
        } else {
            composer.X()
        }
        composer.x = false
        F.e_2.M(composer, l0.b_2.e, measurePolicy)
        F.e_2.M(composer, l0.b_2.d, density)
        F.e_2.M(composer, l0.b_2.f, layoutDirection)
        l1.a_2.o(0, skippableUpdate, l1.a_2.d(composer, viewConfiguration, l0.b_2.g, composer), composer, 2058660585)
        composer.M(-2137368960)
        val boxScope = y.p_2.a
        // The web view is emitted first with the unpadded base modifier, so the countdown and the
        // button below are added after it in the same box.
        a.a_2.d(view, H_2.a(baseModifier), adRenderState, composer, changed shr 18 and 0x380 or 0x38)
        composer.M(-461543684)
        // The countdown and the close button are composed only when closeButtonCallback is given;
        // otherwise this block adds nothing.
        if (closeButtonCallback != null) {
            val boxedHeight: Any = height
            composer.M(1157296644)
            val heightChanged = composer.e(boxedHeight)
            var rememberedCountdown = composer.F()
            val empty = F.l_2.a
            if (heightChanged || rememberedCountdown === empty) {
                // Negative heights are clamped to zero before conversion, so -3 becomes 0 and 5
                // stays 5; the result passes through Ob.v_2 into CloseCountdown.
                val seconds = if (height < 0) 0 else height
                rememberedCountdown = CloseCountdown(Ob.v_2(seconds))
                composer.U(rememberedCountdown)
            }
            composer.p(false)
            val countdown = rememberedCountdown as CloseCountdown
            // canCloseState must be non-null whenever closeButtonCallback is set, because the !!
            // throws otherwise; its value must also be a Boolean.
            val canCloseValue = canCloseState!!.value as Boolean
            composer.M(1157296644)
            val stateChanged = composer.e(canCloseState)
            var rememberedAction = composer.F()
            // The ButtonStateAction is rebuilt only when composer.e reports a different
            // canCloseState instance, so recompositions with the same state reuse it.
            if (stateChanged || rememberedAction === empty) {
                rememberedAction = ButtonStateAction(canCloseState, 2)
                composer.U(rememberedAction)
            }
            composer.p(false)
            Pb.K_2.e(
                countdown, canCloseValue, rememberedAction as cc.a_2, onClose, onButtonRendered, closeButtonCallback, isVisible,
                composer, (changed shl 3 and 0x70000) or 0x186 or (changed shl 9 and 0x380000)
            )
        }
        composer.p(false)
        // The button modifier aligns the base modifier to R.a_2.z inside the box scope and then
        // applies buttonPadding.
        val buttonModifier: R.j = K4.t_2.k0(boxScope.a(baseModifier, R.a_2.z), buttonPadding)
        composer.M(210063909)
        // The renderer service is looked up on every pass through this code and wrapped in an
        // action for the aligned button.
        val rendererService: RendererService = ServiceLocator.rendererService()
        val serviceAction = RendererServiceAction(rendererService, 1)
        val buttonContent: N.d_2 = N.e_2.b(composer, 1426546556, AlignedButtonContent(buttonModifier, serviceAction))
        composer.p(false)
        // The button content is invoked whether or not closeButtonCallback was given, with the box
        // scope and onButtonRendered.
        buttonContent.invoke(boxScope, onButtonRendered, composer, changed shr 6 and 0x70 or 6)
        composer.p(false)
        composer.p(false)
        composer.p(true)
        composer.p(false)
        composer.p(false)
        // As in the other methods, a null scope ends the call without registering a restart.
        val scope = composer.r() ?: return
        // Restarts this group on recomposition.
        scope.d = RenderAdWebViewRestart(
            view, height, canCloseState, onButtonRendered, onClose, baseModifier, backgroundColor,
            closeButtonCallback, adRenderState, buttonPadding, isVisible, changed
        )
    }
    const val cornerRadius = 12f
}
