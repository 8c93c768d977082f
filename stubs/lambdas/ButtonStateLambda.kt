// Stand-in for a Compose lambda group of the Moloco SDK's rendered button (invented name lambdas.ButtonStateLambda; kind 17 reads the button's placement, kind 18 stores and reports a new state).
package lambdas

import android.view.View
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g_2
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h_2
import runtime.MutableValueState

class ButtonStateLambda(private val kind: Int, private val first: Any?, private val second: Any?) : ContentLambda {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // first: the saved state, second: the update lambda; arg: the placed view.
            17 -> {
                val saved = first as d_2
                val view = arg as? View ?: return Unit
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                val placed = d_2(saved.a, g_2(location[0].toFloat(), location[1].toFloat()),
                    h_2(view.width.toFloat(), view.height.toFloat()))
                if (placed != saved) (second as ContentLambda).invoke(placed)
            }
            // first: the button-rendered callback, second: the state holder; arg: the new state.
            18 -> {
                (second as MutableValueState).value = arg
                (first as ContentLambda).invoke(arg)
            }
            else -> throw IllegalStateException("ButtonStateLambda has no kind $kind")
        }
        return Unit
    }
}
