// Stand-in for Compose foundation's TextController (invented name app.callbacks.TextNodeController): the text state and the modifiers and measure policy of its node.
package app.callbacks

import state.StateHolder
import ui.EmptyModifier
import ui.ModifierChain

class TextNodeController(@JvmField val holder: StateHolder) {
    @JvmField var semanticsModifier: Any = EmptyModifier.instance
    @JvmField var extraModifier: Any = EmptyModifier.instance
    @JvmField val baseModifier: ModifierChain = ModifierChain()
    @JvmField val measurePolicy: Any = Any()
}
