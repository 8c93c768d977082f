// Stand-in for Compose's ComposableLambda (invented name compose.ComposableBody): a composable block with its key.
package compose

class ComposableBody(@JvmField val key: Int, @JvmField val tracked: Boolean, @JvmField val block: Any?)
