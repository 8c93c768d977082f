// Stand-ins for Compose foundation lambdas R8 grouped (invented names app.callbacks.SaveLambda, InitLambda, NodeFactoryLambda, RestartLambda, ComposeDefaults): the selection-id saver, its initial value (no selectable, 0), the node factory and the restart block.
package app.callbacks

class SaveLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}

class InitLambda(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = 0L
}

class NodeFactoryLambda(@JvmField val factory: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = factory
}

class RestartLambda(
    @JvmField val text: String,
    @JvmField val modifier: Any?,
    @JvmField val style: Any?,
    @JvmField val layoutCallback: Any?,
    @JvmField val overflow: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val changed: Int
)

object ComposeDefaults {
    @JvmField val restoreLambda: (Any?) -> Any? = { it }
    @JvmField val emptyCallback: (Any?) -> Unit = {}
}
