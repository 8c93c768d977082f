/*
 * Declares a composition local for the back-press dispatcher owner; reading it with no provider
 * above gives null.
 */
package backhandler

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/** The back-press dispatcher owner a composition provides; none unless a provider sets one. */
object BackLocals {
    @JvmField
    val localOwner: ProvidableCompositionLocal<OnBackPressedDispatcherOwner?> = compositionLocalOf { null }
}
