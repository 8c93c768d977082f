// Stand-in for Compose's FocusState (invented name focus.FocusState).
package focus

data class FocusState(@JvmField val isFocused: Boolean, @JvmField val hasFocus: Boolean)
