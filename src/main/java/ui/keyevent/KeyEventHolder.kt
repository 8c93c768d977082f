/*
 * Wraps a platform KeyEvent so that equality, hashing and string form all delegate to the wrapped
 * event.
 */
package ui.keyevent

import android.view.KeyEvent

class KeyEventHolder(val nativeKeyEvent: KeyEvent) {

    override fun equals(other: Any?): Boolean {
        return other is KeyEventHolder && nativeKeyEvent == other.nativeKeyEvent
    }

    override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }
}
