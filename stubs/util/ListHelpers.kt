// Stand-in for Kotlin's listOf(element) as R8 outlined it (invented name util.ListHelpers).
package util

object ListHelpers {
    @JvmStatic
    fun singletonList(value: Any?): List<Any?> = java.util.Collections.singletonList(value)
}
