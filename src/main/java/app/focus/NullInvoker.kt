/*
 * Stateless singleton function that returns null on every call.
 */
package app.focus

object NullInvoker : () -> Any? {

	override fun invoke() = null
}
