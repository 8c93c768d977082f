// Stand-in for Compose's empty Modifier (invented name ui.EmptyModifier): a chain with no elements.
package ui

object EmptyModifier {
    @JvmField val instance: ModifierChain = ModifierChain()
}
