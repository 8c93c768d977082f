// Stand-in for a Compose focus-search callback (invented name predicates.FocusPredicate): offers focus to a node and answers whether it took it.
package predicates

import focus.FocusNode

fun interface FocusPredicate {
    fun invoke(node: FocusNode): Any?
}
