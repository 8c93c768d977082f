/*
 * Lets composables reach a shared fullscreen holder without passing it down as a parameter; the
 * local is typed Any?, so readers must cast what they get.
 */
package fullscreen

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf

/** The fullscreen flag a composition shares; by default a holder that is not fullscreen. */
object FullscreenLocals {
    @JvmField
    val localFullscreen: ProvidableCompositionLocal<Any?> = compositionLocalOf { FullscreenHolder() }
}
