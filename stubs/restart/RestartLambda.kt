// Stand-in for a Compose restart lambda (invented name restart.RestartLambda; kind 1 re-runs app.async.AppUtils' RenderButton with its original arguments).
package restart

import app.render.ClipPathData
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.c_2
import lambdas.ContentLambda
import runtime.ComposeSession
import ui.ModifierChain

class RestartLambda(
    private val modifier: ModifierChain?,
    private val services: c_2,
    private val onButtonRendered: ContentLambda,
    private val content: ClipPathData,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) {
    fun invoke(composer: ComposeSession, force: Int) {
        when (kind) {
            1 -> app.async.RenderButton(modifier, services, onButtonRendered, content, composer, changed or 1, defaults)
            else -> throw IllegalStateException("RestartLambda has no kind $kind")
        }
    }
}
