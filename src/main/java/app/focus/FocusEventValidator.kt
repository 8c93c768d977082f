/*
 * Predicate that returns false for every event, because its non-null argument always passes the
 * type check.
 */
package app.focus

class FocusEventValidator : (FocusAwareEvent) -> Boolean {

	override fun invoke(e: FocusAwareEvent): Boolean {
		if (e is FocusAwareEvent) return false
		throw IllegalStateException("FocusAwareEvent is dispatched to the wrong FocusAwareParent.")
	}
}
