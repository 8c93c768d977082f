/*
 * A shared no-argument function value whose every call returns null.
 */
package ui.keyevent

val NullKeyHandler: () -> Any? = { null }
