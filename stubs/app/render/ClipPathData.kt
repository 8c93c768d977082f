// Stand-in for a Compose content lambda type (invented name app.render.ClipPathData): content drawn with a modifier in a composition.
package app.render

import runtime.ComposeSession
import ui.ModifierChain

fun interface ClipPathData {
    operator fun invoke(modifier: ModifierChain, composer: ComposeSession, changed: Int)
}
