// Stand-in for Compose's rememberSaveable (invented name saveable.Saveables): there is no saved state here, so the value is made by init.
package saveable

import runtime.ComposeSession

object Saveables {
    /**
     * rememberSaveable keeps the value across recompositions and restores it from saved state;
     * this stub runs init on every call.
     */
    @JvmStatic
    fun rememberValue(inputs: Array<Any?>, saver: Any?, init: () -> Any?, composer: ComposeSession, changed: Int, defaults: Int): Any? = init()
}
