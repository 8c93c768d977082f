// Stand-in for Compose's Composer.materialize(Modifier) (invented name modifiers.ModifierMaterializer): a modifier has nothing composed in it here, so it is returned as it is.
package modifiers

import runtime.ComposeSession

object ModifierMaterializer {
    @JvmStatic
    fun materialize(composer: ComposeSession, modifier: Any): Any = modifier
}
