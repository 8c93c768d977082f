/*
 * Holds the fullscreen flag as Compose state, so composables that read it recompose when it
 * changes.
 */
package fullscreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Holds whether the player is shown fullscreen. */
class FullscreenHolder {
    @JvmField
    val fullscreen: MutableState<Boolean> = mutableStateOf(false)
}
