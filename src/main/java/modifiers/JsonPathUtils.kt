/*
 * Gives Java callers a static call for appending one element to a ModifierChain.
 */
package modifiers

import ui.ModifierChain

object JsonPathUtils {
    /** The chain with element appended. */
    @JvmStatic
    fun wrap(chain: ModifierChain, element: Any): ModifierChain = chain.then(element)
}
