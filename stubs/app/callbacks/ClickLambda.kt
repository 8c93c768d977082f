// Stand-in for a Compose foundation lambda (invented name app.callbacks.ClickLambda): the click action of a text node's semantics; nothing is clickable without Compose, so it reports not handled.
package app.callbacks

class ClickLambda(@JvmField val element: Any?, @JvmField val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = false
}
