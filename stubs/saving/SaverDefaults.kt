// Stand-in for Compose's default saver (invented name saving.SaverDefaults): values are kept as they are.
package saving

object SaverDefaults {
    @JvmField val saver: Any = Any()
}
