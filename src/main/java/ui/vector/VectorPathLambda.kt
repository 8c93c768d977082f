/*
 * Captures one vector path's geometry, fill, stroke and trim settings, and when invoked with a
 * Composer, emits PathComponent with them. The changed argument passed in is ignored and a
 * constant is used instead. The same lambda can be invoked again to emit the same path.
 */
package ui.vector

import app.render.Brush
import ui.composables.PathComponent
import ui.compose.Composer

class VectorPathLambda(
    private val pathData: List<Any>,
    private val pathFillType: Int,
    private val name: String,
    private val fillBrush: Brush,
    private val fillAlpha: Float,
    private val strokeBrush: Brush,
    private val strokeAlpha: Float,
    private val strokeWidth: Float,
    private val strokeLineCap: Int,
    private val strokeLineJoin: Int,
    private val strokeMiterLimit: Float,
    private val trimPathStart: Float,
    private val trimPathEnd: Float,
    private val trimPathOffset: Float,
    flags: Int
) : (Composer, Int) -> Unit {
    /**
     * Every field goes to PathComponent unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        PathComponent(
            pathData = pathData,
            pathFillType = pathFillType,
            name = name,
            fillBrush = fillBrush,
            fillAlpha = fillAlpha,
            strokeBrush = strokeBrush,
            strokeAlpha = strokeAlpha,
            strokeWidth = strokeWidth,
            strokeLineCap = strokeLineCap,
            strokeLineJoin = strokeLineJoin,
            strokeMiterLimit = strokeMiterLimit,
            trimPathStart = trimPathStart,
            trimPathEnd = trimPathEnd,
            trimPathOffset = trimPathOffset,
            composer = composer,
            // fixed change flags for the restarted call
            changed = 9
        )
    }
}
