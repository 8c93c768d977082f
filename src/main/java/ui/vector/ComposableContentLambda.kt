/*
 * Captures a vector group's name, transform and clip values, and when invoked with a Composer,
 * emits GroupComponent with them. The changed argument passed in is ignored in favour of a
 * constant.
 */
package ui.vector

import app.render.ClipPathData
import ui.composables.GroupComponent
import ui.compose.Composer

class ComposableContentLambda(
    private val name: String,
    private val rotation: Float,
    private val pivotX: Float,
    private val pivotY: Float,
    private val scaleX: Float,
    private val scaleY: Float,
    private val translateX: Float,
    private val translateY: Float,
    private val clipPaths: List<Any>,
    private val clipPathData: ClipPathData,
    flags: Int
) : (Composer, Int) -> Unit {
    /**
     * Each invocation passes the same captured values, so re-invoking this lambda re-emits an
     * identical group.
     */
    override fun invoke(composer: Composer, changed: Int) {
        GroupComponent(
            name = name,
            rotation = rotation,
            pivotX = pivotX,
            pivotY = pivotY,
            scaleX = scaleX,
            scaleY = scaleY,
            translateX = translateX,
            translateY = translateY,
            clipPaths = clipPaths,
            clipPathData = clipPathData,
            composer = composer,
            // fixed change flags for the restarted call
            changed = 939524097
        )
    }
}
