/*
 * Spec is a data class, so each create() call returns a new but equal default value.
 */
package specs

/** Spacing of a view in dp: start, top, end, bottom. */
data class Spec(val start: Float, val top: Float, val end: Float, val bottom: Float)

object SpecFactory {
    /** The default spacing, 16 dp on each side. */
    @JvmStatic
    fun create(): Spec = Spec(16f, 16f, 16f, 16f)
}
