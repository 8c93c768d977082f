// Stand-in for Compose's ComposeUiNode setters (invented name node.NodeProperties): the keys a layout node's properties are set under.
package node

object NodeProperties {
    @JvmField val nodeFactory: Any = Any()
    @JvmField val setMeasurePolicy: Any = Any()
    @JvmField val setDensity: Any = Any()
    @JvmField val setLayoutDirection: Any = Any()
    @JvmField val setViewConfig: Any = Any()
    @JvmField val setModifier: Any = Any()
}
