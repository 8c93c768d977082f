// Stand-in for a Compose key-event internal (invented name ui.keyevent.KeyEventDefaults): the unknown key code.
package ui.keyevent

object KeyEventDefaults {
    @JvmField val code: Int = android.view.KeyEvent.KEYCODE_UNKNOWN
}
