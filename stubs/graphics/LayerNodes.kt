// Stand-ins for Compose's graphics-layer modifier nodes (invented names graphics.BlockLayerNode, SimpleLayerNode): the layer block a placeable is placed with.
package graphics

class BlockLayerNode(@JvmField val layerBlock: Any?)

class SimpleLayerNode(@JvmField val layerBlock: Any?)
