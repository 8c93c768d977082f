/*
 * Updates one property of a vector node, with the property chosen by the mode given at
 * construction. The companion holds one shared setter per property, so callers reuse those
 * instances instead of building new ones. Modes 0–8 cast the node to GroupNode and the rest to
 * PathNode, so a wrong node type throws ClassCastException. Each branch stores the value and then
 * calls invalidate, setting whichever dirty flag that property needs first.
 */
package ui.vector

import android.graphics.Path
import app.render.Brush
import app.render.FillType
import app.render.StrokeCap
import app.render.StrokeJoin

class VectorPropertySetter(
    private val mode: Int
) : (VNode, Any?) -> Unit {

    override fun invoke(node: VNode, value: Any?) {
        // Numeric values are accepted as any Number and converted with toFloat, so Int and Double
        // inputs both work.
        when (mode) {
            0 -> {
                val group = node as GroupNode
                group.name = value as String
                group.invalidate()
            }

            1 -> {
                val group = node as GroupNode
                group.rotation = (value as Number).toFloat()
                // Transform setters raise changed as well as invalidating, whereas the name setter
                // only invalidates.
                group.changed = true
                group.invalidate()
            }

            2 -> {
                val group = node as GroupNode
                group.pivotX = (value as Number).toFloat()
                group.changed = true
                group.invalidate()
            }

            3 -> {
                val group = node as GroupNode
                group.pivotY = (value as Number).toFloat()
                group.changed = true
                group.invalidate()
            }

            4 -> {
                val group = node as GroupNode
                group.scaleX = (value as Number).toFloat()
                group.changed = true
                group.invalidate()
            }

            5 -> {
                val group = node as GroupNode
                group.scaleY = (value as Number).toFloat()
                group.changed = true
                group.invalidate()
            }

            6 -> {
                val group = node as GroupNode
                group.translateX = (value as Number).toFloat()
                group.changed = true
                group.invalidate()
            }

            7 -> {
                val group = node as GroupNode
                group.translateY = (value as Number).toFloat()
                group.changed = true
                group.invalidate()
            }

            8 -> {
                val group = node as GroupNode
                group.clipPaths = value as List<Any>
                // clipPathDirty marks the new clip list for the node to process.
                group.clipPathDirty = true
                group.invalidate()
            }

            9 -> {
                val group = node as PathNode
                group.strokeLineCap = (value as StrokeCap).value
                group.strokeDirty = true
                group.invalidate()
            }

            10 -> {
                val group = node as PathNode
                group.strokeAlpha = (value as Number).toFloat()
                group.strokeDirty = true
                group.invalidate()
            }

            11 -> {
                val group = node as PathNode
                (value as Number).toFloat().also {
                    // Width and the two trim ends only invalidate when the value really changes,
                    // so setting 2f twice raises trimPathDirty once.
                    if (group.strokeWidth != it) {
                        group.strokeWidth = it
                        group.trimPathDirty = true
                        group.invalidate()
                    }
                }
            }

            12 -> {
                val group = node as PathNode
                (value as Number).toFloat().also {
                    if (group.trimPathStart != it) {
                        group.trimPathStart = it
                        group.trimPathDirty = true
                        group.invalidate()
                    }
                }
            }

            13 -> {
                val group = node as PathNode
                (value as Number).toFloat().also {
                    if (group.trimPathEnd != it) {
                        group.trimPathEnd = it
                        group.trimPathDirty = true
                        group.invalidate()
                    }
                }
            }

            14 -> {
                val group = node as PathNode
                value as String
                group.invalidate()
            }

            15 -> {
                val group = node as PathNode
                group.pathData = value as List<Any>
                group.pathDirty = true
                group.invalidate()
            }

            16 -> {
                val group = node as PathNode
                // A FillType value of 1 selects EVEN_ODD, and every other value selects WINDING,
                // which is written straight onto the held Path.
                val type = if ((value as FillType).value == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
                group.pathHolder.path.fillType = type
                group.invalidate()
            }

            17 -> {
                val group = node as PathNode
                group.fillBrush = value as Brush
                // Fill and stroke brushes, fill alpha, trim offset and miter limit only invalidate
                // and set no dirty flag.
                group.invalidate()
            }

            18 -> {
                val group = node as PathNode
                group.fillAlpha = (value as Number).toFloat()
                group.invalidate()
            }

            19 -> {
                val group = node as PathNode
                group.strokeBrush = value as Brush
                group.invalidate()
            }

            20 -> {
                val group = node as PathNode
                group.trimPathOffset = (value as Number).toFloat()
                group.invalidate()
            }

            21 -> {
                val group = node as PathNode
                group.strokeMiterLimit = (value as Number).toFloat()
                group.invalidate()
            }

            else -> {
                val group = node as PathNode
                group.strokeLineJoin = (value as StrokeJoin).value
                group.strokeDirty = true
                group.invalidate()
            }
        }
    }

    /**
     * Constant names are not in mode order, for example SET_TRIM_OFFSET uses 20. A new constant
     * must match its when branch by number.
     */
    companion object {
        val SET_NAME = VectorPropertySetter(0)
        val SET_ROTATION = VectorPropertySetter(1)
        val SET_PIVOT_X = VectorPropertySetter(2)
        val SET_PIVOT_Y = VectorPropertySetter(3)
        val SET_SCALE_X = VectorPropertySetter(4)
        val SET_SCALE_Y = VectorPropertySetter(5)
        val SET_TRANSLATE_X = VectorPropertySetter(6)
        val SET_TRANSLATE_Y = VectorPropertySetter(7)
        val SET_CLIP_PATHS = VectorPropertySetter(8)
        val SET_LINE_CAP = VectorPropertySetter(9)
        val SET_STROKE_ALPHA = VectorPropertySetter(10)
        val SET_STROKE_WIDTH = VectorPropertySetter(11)
        val SET_TRIM_START = VectorPropertySetter(12)
        val SET_TRIM_END = VectorPropertySetter(13)
        val SET_TRIM_OFFSET = VectorPropertySetter(20)
        val SET_PATH_NAME = VectorPropertySetter(14)
        val SET_PATH_DATA = VectorPropertySetter(15)
        val SET_FILL_TYPE = VectorPropertySetter(16)
        val SET_FILL_BRUSH = VectorPropertySetter(17)
        val SET_FILL_ALPHA = VectorPropertySetter(18)
        val SET_STROKE_BRUSH = VectorPropertySetter(19)
        val SET_STROKE_MITER = VectorPropertySetter(21)
        val SET_LINE_JOIN = VectorPropertySetter(22)
    }
}
