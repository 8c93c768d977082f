// Stand-in for a Compose flag set (invented name flags.ComposeFlags): no flags.
package flags

object ComposeFlags {
    @JvmField val defaultFlags: Int = 0
}
