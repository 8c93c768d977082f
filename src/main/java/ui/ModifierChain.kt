/*
 * then never changes this chain; it returns a new one with the element appended.
 */
package ui

/** An ordered, immutable chain of modifier elements applied to a view. */
class ModifierChain(@JvmField val elements: List<Any> = emptyList()) {
    fun then(element: Any): ModifierChain = ModifierChain(elements + element)
}
